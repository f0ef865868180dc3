/*
 * Holds one brand autocomplete entry read by Gson; every field is nullable, so a missing JSON key
 * leaves null.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class BrandAutoCompleteAPI(
    @SerializedName("key")         val key: String?,
    @SerializedName("brand_label") val brandLabel: String?,
    @SerializedName("brand_code")  val brandCode: String?,
    @SerializedName("is_clickable") val isClickable: Boolean?

) {
    /**
     * Prints key under the name id.
     */
    override fun toString(): String = "BrandAutoCompleteAPI(id=$key, brandLabel=$brandLabel, brandCode=$brandCode, isClickable=$isClickable)"
}
