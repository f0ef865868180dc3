/*
 * Gson model of a store insert, a title and card list readable only through the two getters.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class StoreInsertAPI(
    @SerializedName("title")
    private val title: String,

    @SerializedName("cards")
    private val cards: List<StoreInsertCardAPI>
) {
    fun getTitleValue() = title
    fun getCardList() = cards
}
