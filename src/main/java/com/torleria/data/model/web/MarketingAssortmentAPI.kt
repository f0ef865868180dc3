/*
 * Gson fills this from JSON through the SerializedName keys. Only the two descriptions may be
 * null. Any other missing key breaks the non-null types.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * metaNoIndex stays an Int. lft, rgt and depth pass through unchanged.
 */
data class MarketingAssortmentAPI(
    @SerializedName("id") val id: Int,
    @SerializedName("depth") val depth: Int,
    @SerializedName("media_id") val mediaId: Int,
    @SerializedName("lft") val lft: Int,
    @SerializedName("rgt") val rgt: Int,
    @SerializedName("facets") val facets: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("label") val label: String,
    @SerializedName("autocomplete_label") val autocompleteLabel: String,
    @SerializedName("short_description") val shortDescription: String?,
    @SerializedName("long_description") val longDescription: String?,
    @SerializedName("metaNoIndex") val metaNoIndex: Int,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("url") val url: String
)
