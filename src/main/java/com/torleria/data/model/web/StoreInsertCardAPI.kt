/*
 * Store card read by Gson from the title and img_url keys, with an optional link.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class StoreInsertCardAPI(
    @SerializedName("title") val title: String,
    @SerializedName("img_url") val imageUrl: String,
    @SerializedName("link") val link: StoreInsertCardLinkAPI? = null,
)
