/*
 * Holds a news item that Gson reads from the JSON keys name, field_visual and
 * field_background_color.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class NewsGuestAPI(
    @SerializedName("name") var name: String,
    @SerializedName("field_visual") var imageEndUrl: String,
    @SerializedName("field_background_color") val backgroundColor: String,
)
