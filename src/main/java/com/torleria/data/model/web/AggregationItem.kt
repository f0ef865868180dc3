/*
 * Holds the bucket list of one aggregation from a catalog search response.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class AggregationItem(
    @SerializedName("buckets")
    var buckets: List<Bucket>,
)
