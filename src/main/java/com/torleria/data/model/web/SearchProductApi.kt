package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/** A catalogue search answer: the hits, with their aggregations. */
data class SearchProductApi(
    @SerializedName("hits") val hitsData: ResultsAPI,
    @SerializedName("aggregations") val aggregations: Map<String, AggregationItem>?
)
