package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/** A price that applies from a quantity on. */
data class QuantityPrice(
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("price") val price: Double
)
