/*
 * Describes one cart product in the shape its JSON payload carries it, so that Gson can map each
 * snake_case key onto a Kotlin property through @SerializedName. The class holds no logic. Stock,
 * availability, pricing, VAT, eco-fee and color values all arrive together in one object, next to
 * nested BundleComponent, DepositApi and QuantityPrice objects. Only quantity_prices is read
 * through its own adapter, QuantityPriceAdapter, instead of Gson's default reflection. The @Expose
 * on that field matters only to a Gson instance set to honor that annotation.
 */
package com.torleria.data.model.web

import json.adapter.QuantityPriceAdapter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Kotlin generates no no-argument constructor and Gson
 * creates the object without running the constructor. An absent key then leaves the JVM default
 * (null, 0 or false), even in a non-null property, and the declared false for out_offer applies
 * only when Kotlin code builds the object. As a data class, equals and hashCode compare every
 * property, including both lists, so two cart lines that differ only in created_at are unequal.
 */
data class ProductCartAPI(
    @SerializedName("product_uid")
    var productId: Int,
    @SerializedName("created_at")
    var createdAt: Long,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("type")
    var type: Int?,
    @SerializedName("is_available")
    var isAvailable: Boolean,
    @SerializedName("bundle_components")
    var bundleComponent: List<BundleComponent>,
    @SerializedName("deposit")
    var deposit: DepositApi?,
    @SerializedName("discount")
    var discount: Float?,
    @SerializedName("category_id")
    var categoryId: Int,
    @SerializedName("category")
    var categoryLabel: String,
    @SerializedName("product_store_id")
    var productStoreId: Int,
    @SerializedName("label")
    var name: String,
    @SerializedName("long_label")
    var fullName: String,
    @SerializedName("short_label")
    var shortName: String,
    @SerializedName("sales_unit")
    var salesUnit: String,
    @SerializedName("storage_unit")
    var storageUnit: String,
    @SerializedName("weight")
    var weight: Float,
    @SerializedName("store_stock")
    var storeStock: Int,
    @SerializedName("delivery_stock")
    var deliveryStock: Int?,
    @SerializedName("conversion_factor")
    var conversionFactor: Float,
    @SerializedName("is_stock_available")
    var isStockAvailable: Boolean,
    @SerializedName("is_enabled")
    var isEnabled: Boolean,
    @SerializedName("is_active_delivery")
    var isDeliveryAvailable: Boolean,
    @SerializedName("is_active_pickup")
    var isPickupAvailable: Boolean,
    @SerializedName("quantity_prices")
    @Expose(serialize = true)
    @JsonAdapter(value = QuantityPriceAdapter::class)
    val quantityPrices: List<QuantityPrice>?,
    @SerializedName("price")
    var price: Float,
    @SerializedName("promo_price")
    var discountPrice: Float?,
    @SerializedName("employee_price")
    var employeePrice: Float?,
    @SerializedName("vat_code")
    var codeVAT: Int,
    @SerializedName("vat_value")
    var percentAmountVAT: Float,
    @SerializedName("eco_mob")
    var ecoMob: Float,
    @SerializedName("eco_part")
    var ecoPart: Float,
    @SerializedName("show_employee_price")
    var showEmployeePrice: Boolean,
    @SerializedName("total_price")
    var totalPrice: Float,
    @SerializedName("initial_price")
    val initialPrice: Float,
    @SerializedName("initial_total_price")
    var initialTotalPrice: Float,
    @SerializedName("next_quantity_price")
    var nextQuantityPrice: Int?,
    @SerializedName("exception_popin")
    var exceptionProductMessage: String?,
    @SerializedName("deliverable")
    var isDeliverable: Boolean?,
    @SerializedName("out_offer")
    val outOfOffer: Boolean = false,
    @SerializedName("code_color")
    val codeColor: String?,
    @SerializedName("color_name")
    val colorName: String?,
    @SerializedName("code_hexa")
    val codeHex: String?,
    @SerializedName("white_uid")
    val whiteUID: Long?,
    @SerializedName("is_delivery_stock_available")
    val isDeliveryStockAvailable: Boolean
)
