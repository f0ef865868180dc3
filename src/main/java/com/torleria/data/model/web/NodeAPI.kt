/*
 * Gson reads one node from JSON: text, offset, length, and the suggestions stored under the
 * options key.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class NodeAPI(
    @SerializedName("text") val text: String,
    @SerializedName("offset") val offset: Int,
    @SerializedName("length") val length: Int,
    @SerializedName("options") val suggestionList: List<SuggestSearchAPI>
)
