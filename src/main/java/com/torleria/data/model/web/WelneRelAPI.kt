/*
 * Gson model whose JSON keys id, cat_cards and name fill identifier, cards and title.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class WelneRelAPI(
    @SerializedName("id")
    val identifier: Int?,

    @SerializedName("cat_cards")
    val cards: List<WelneRelCardAPI>,

    @SerializedName("name")
    val title: String
)
