/*
 * Gson model of one search suggestion: the suggestion text with its score, frequency and JSON
 * "field" value.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class SuggestSearchAPI(
    @SerializedName("field") val rangeDescriptionSuggest: String,
    @SerializedName("text") val suggestText: String,
    @SerializedName("score") val score: Double,
    @SerializedName("freq") val freq: Int,
)
