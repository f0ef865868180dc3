/*
 * Gson model of a result set, where total fills count and hits fills productAPIList, with a
 * nullable maxScore.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class ResultsAPI(
    @SerializedName("total")
    var count: Int,
    @SerializedName("max_score")
    var maxScore: Double?,
    @SerializedName("hits")
    var productAPIList: List<ProductAPI>
)
