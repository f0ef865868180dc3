/*
 * Gson reads the node list from the single literal key range_description.suggest.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class SuggestAPI(
    @SerializedName("range_description.suggest")
    val nodes: List<NodeAPI>
)
