/*
 * Gson model of an offer category item where only name is non-nullable; id, image, link and the
 * begin and end time strings may be null.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class OfferCategoryItemAPI(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String,
    @SerializedName("field_image") val image: String?,
    @SerializedName("field_link") val link: String?,
    @SerializedName("begin_time") val beginTime: String?,
    @SerializedName("end_time") val endTime: String?
)
