package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * GSON Pojo representation of a Stock product in other stores
 */
data class StockProductOtherStoreAPI(
    /** identifier of this stock entry */
    @SerializedName("id")
    var id: Int,

    /** product identifier of stock */
    @SerializedName("product_uid")
    var productId: Int,

    /** store's identifier where stock product exist */
    @SerializedName("store_uid")
    var storeId: Int,

    /** Unit to sale this product */
    @SerializedName("sales_unit")
    var salesUnit: String,

    /** Unit (plural) to sale this product */
    @SerializedName("sales_unit_plural")
    var salesUnitPlural: String,

    /** Unit represent the quantity in stock */
    @SerializedName("storage_unit")
    var storageUnit: String,

    /** Unit (plural) represent the quantity in stock */
    @SerializedName("storage_unit_plural")
    var storageUnitPlural: String?,

    /** Conversion factor of the stock */
    @SerializedName("conversion_factor")
    var conversionFactor: Float,

    /** Store's label where stock product is located */
    @SerializedName("label")
    var storeLabel: String,

    /** Pickup stock of this product */
    @SerializedName("stock")
    var pickupStock: Int,

    /** Delivery stock of this product */
    @SerializedName("delivery_stock")
    var deliveryStock: Int
)
