package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/** A product's stock in one store: for collection and for delivery. */
data class StockProduct(
    @SerializedName("stock_collection") val stockCollectionValue: Int,
    @SerializedName("stock_delivery") val stockDeliveryValue: Int
)
