package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * A product's stock in one store: for collection in the store and for delivery.
 */
data class StockProduct(
    @SerializedName("stock")
    val stockCollectionValue: Int,
    @SerializedName("delivery_stock")
    val stockDeliveryValue: Int
)
