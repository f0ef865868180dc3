/*
 * Gson fills these mutable fields from snake_case JSON: an offer's text, an integer time and two
 * colors.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class HappyHoursOfferAPI(
    @SerializedName("text") var text: String,
    @SerializedName("text_color_a") var textColorA: Int?,
    @SerializedName("text_color_r") var textColorR: Int?,
    @SerializedName("text_color_g") var textColorG: Int?,
    @SerializedName("text_color_b") var textColorB: Int?,
    @SerializedName("bkg_color_a") var bkgColorA: Int?,
    @SerializedName("bkg_color_r") var bkgColorR: Int?,
    @SerializedName("bkg_color_g") var bkgColorG: Int?,
    @SerializedName("bkg_color_b") var bkgColorB: Int?,
    @SerializedName("time") var time: Int
)
