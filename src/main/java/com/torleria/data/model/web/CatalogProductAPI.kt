/*
 * Describes one catalog product as Gson reads it from a web response. Each @SerializedName ties a
 * JSON key to a constructor property, so renaming a Kotlin property leaves parsing unchanged,
 * while editing a key string breaks it. Five properties are nullable; the rest are declared
 * non-null, but Gson fills them reflectively, so a missing key can still leave one null.
 */
package com.torleria.data.model.web

import json.adapter.IntegerListAdapter
import json.adapter.PriceListAdapter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class CatalogProductAPI(
    @SerializedName("product_uid")
    val productID: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("storage_unit")
    val storeUnit: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("brand_code")
    val brandCode: String?,
    @SerializedName("attr_quantite_conditionnement_commerciale")
    val attrQuantiteConditionnementCommerciale: String,
    @SerializedName("attr_unite_conditionnement_commerciale")
    val attr_unite_conditionnement_commerciale: String,
    @SerializedName("attr_teintable")
    val isTintable: String,
    @SerializedName("is_base")
    val isBase: Boolean,
    @SerializedName("lifecycle")
    val lifecycle: String,
    @SerializedName("strikethrough_price")
    val strikethroughPrice: Double?,
    @Expose(serialize = true)
    @JsonAdapter(IntegerListAdapter::class)
    @SerializedName("product_store_strategies")
    val productStoreStrategies: List<Int>,
    @SerializedName("stock")
    val stock: Int,
    @SerializedName("stock_delivery")
    val stockDelivery: Int,
    @SerializedName("variant_code")
    val variantCode: String,
    @SerializedName("variant_data")
    val variantData: List<VariantAPI>?,
    @Expose(serialize = true)
    @JsonAdapter(PriceListAdapter::class)
    @SerializedName("quantity_prices")
    val quantityPrices: List<QuantityPrice>?,
    @SerializedName("is_roomvo")
    val isRoomvo: Boolean,
    @SerializedName("is_floor_or_wall")
    val roomvoType: String?
)
