/*
 * Gson model of one brand in a web response; only label and isClickable are declared non-nullable,
 * the other fields may be absent.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class BrandAPI(
    @SerializedName("label") val label: String,
    @SerializedName("logo_url") val imageUrl: String?,
    @SerializedName("is_clickable") val isClickable: Boolean,
    @SerializedName("description__value") val description: String?,
    @SerializedName("code_mdm") val brandCode: String?
)
