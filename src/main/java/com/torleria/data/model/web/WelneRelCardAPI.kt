/*
 * Gson model of a card: id maps to slugIdentifier, raw_body to description, short_title to title,
 * and visual to imageUrl.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class WelneRelCardAPI(
    @SerializedName("id") val slugIdentifier: String?,
    @SerializedName("raw_body") val description: String,
    @SerializedName("short_title") val title: String,
    @SerializedName("visual") val imageUrl: String,
)
