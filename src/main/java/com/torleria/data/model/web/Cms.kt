/*
 * Gson model holding a field service count; imageEndUrl stays null when mobile_image is missing.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class Cms(
    @SerializedName("number_of_field_services") val numberOfFieldServices: Int,
    @SerializedName("mobile_image") val imageEndUrl: String?,
)
