/*
 * Gson model for a new work site; only name and addressId are non-null, and the begin and end
 * dates stay plain strings.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class NewWorkSiteAPI(
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("address_id")
    val addressId: Int,
    @SerializedName("begin")
    val fromDate: String?,
    @SerializedName("end")
    val toDate: String?,
    @SerializedName("comments")
    val comment: String?
)
