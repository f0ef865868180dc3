/*
 * Gson model of an offer category in which title, body and blocs may each be null.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class OfferCategoryAPI(
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("blocs")
    val blocs: List<OfferCategoryItemAPI>?
)
