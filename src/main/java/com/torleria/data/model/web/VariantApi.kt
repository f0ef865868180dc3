/*
 * Gson model for one product variant. Two flag keys are read in camelCase, "isUnavailable" and
 * "isUnaddableToCart", while the other keys are snake_case.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class VariantAPI(
    @SerializedName("product_uid")
    val productID: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("value")
    val value: String,

    @SerializedName("name_plural")
    val namePlural: String,

    @SerializedName("isUnavailable")
    val isUnavailable: Boolean,

    @SerializedName("isUnaddableToCart")
    val isUnaddableToCart: Boolean
)
