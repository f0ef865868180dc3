/*
 * Gson model of a product search result: facets, an optional sort key, the product payload and an
 * onlyOnline flag.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductListResponseAPI(
    @SerializedName("facets")
    val facets: List<Facet>,
    @SerializedName("sort")
    var sort: String?,
    @SerializedName("response")
    val response: SearchProductAPI,
    @Expose(serialize = false)
    var onlyOnline: Boolean,
)
