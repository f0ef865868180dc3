/*
 * Gson model of a CMS store page, holding image URLs, the store's services with a separate count,
 * an opening-hours message and body text.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import json.adapter.StringListAdapter

data class CmsStoreAPI(
    @Expose(serialize = true)
    @JsonAdapter(StringListAdapter::class)
    @SerializedName("field_images")
    val imagesList: List<String>,
    @SerializedName("number_of_field_services") val numberOfFieldServices: Int,
    @SerializedName("field_services")   val services: List<FieldServiceAPI>,
    @SerializedName("field_hours_message") val hoursMessage: String?,
    @SerializedName("field_body") val body: String?
)
