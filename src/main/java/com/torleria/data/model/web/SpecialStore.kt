/*
 * Gson model of special-store display settings, covering an enabled flag, optional alternative
 * text and colours for the call-to-action and map marker.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class SpecialStore(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("show_alternative_text")
    val showAlernativeText: Boolean,
    @SerializedName("alternative_text")
    val alternativeText: String?,
    @SerializedName("cta_background_color")
    val ctaBackgroundColor: String?,
    @SerializedName("cta_text_color")
    val ctaTextColor: String?,
    @SerializedName("marker_color")
    val markerColor: String?
)
