/*
 * Gson model of one store service listed in CmsStoreAPI.services.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class FieldServiceAPI (
    @SerializedName("name") val name: String,
    @SerializedName("field_logo") val logoPath: String,
    @SerializedName("description__value") val description: String
)
