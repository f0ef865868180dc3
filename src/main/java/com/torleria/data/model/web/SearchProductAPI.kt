package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The search engine's answer inside a product search: the hits, the aggregations by facet key, and
 * the sort that was applied.
 */
data class SearchProductAPI(
    @SerializedName("hits")
    val hitsData: ResultsAPI,
    @SerializedName("aggregations")
    val aggregationsMap: Map<String, AggregationItem>,
    @SerializedName("sort")
    val sortValue: String?
)
