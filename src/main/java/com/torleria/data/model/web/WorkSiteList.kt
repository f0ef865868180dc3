/*
 * Summarises a work-site list by id, label and product count, as Gson decodes it.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * productCount is read from the snake_case JSON key product_count.
 */
data class WorkSiteList(
    @SerializedName("id")
    val id: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("product_count")
    val productCount: Int
) {

    override fun toString(): String =
        "WorkSiteListAPI(id=$id, label=$label, productCount=$productCount)"
}
