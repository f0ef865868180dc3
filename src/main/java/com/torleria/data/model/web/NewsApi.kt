/*
 * Gson model for one news item; JSON field_image fills imageEndUrl, and name, url and imageEndUrl
 * are mutable.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class NewsAPI(
    @SerializedName("name")
    var name: String,

    @SerializedName("field_link")
    var url: String,

    @SerializedName("field_image")
    var imageEndUrl: String,

    @SerializedName("field_background_color")
    val backgroundColor: String
)
