/*
 * Gson model of an onboarding text, where the JSON key titre fills title.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class OnBoardingPresentationTextAPI(
    @SerializedName("titre")
    val title: String,
    @SerializedName("description")
    val description: String
)
