/*
 * Maps one phone entry from JSON: id, integer type, value, label and sort_value, which is stored
 * as sortValue.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class PhoneNumberAPI(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("value") val value: String,
    @SerializedName("label") val label: String,
    @SerializedName("sort_value") val sortValue: Int
)
