/*
 * Gson model of a subfamily entry, where each field reads the JSON key named in its SerializedName
 * and may be null.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class SubfamiliesAPI (
        @SerializedName("key")
        var key: String?,
        @SerializedName("doc_count")
        var docCount: String?,
        @SerializedName("id")
        var id: String?,
        @SerializedName("url")
        var url: String?
)
