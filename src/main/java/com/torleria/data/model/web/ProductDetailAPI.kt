/*
 * Holds one product's detail as Gson reads it from the web API's JSON, with each field bound to
 * its key by @SerializedName. The category IDs, bundle components, quantity prices and store
 * strategies are decoded by their own JsonAdapter classes, so any change to those JSON shapes must
 * be matched in the adapters. The @Expose marks only matter when Gson is built to exclude fields
 * without that annotation. Gson ignores Kotlin nullability, so a non-null field whose key is
 * missing can still hold null. isVariant is typed Any, so its runtime type follows whatever the
 * JSON value is.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import json.adapter.IntegerListAdapter
import json.adapter.ProductListAdapter
import json.adapter.QuantityPriceAdapter
import json.adapter.StringListAdapter

/**
 * Product detail as returned by the web API.
 */
data class ProductDetailAPI(
    @SerializedName("product_uid")
    var productUid: String,
    @JsonAdapter(StringListAdapter::class)
    @Expose(serialize = true)
    @SerializedName("category_id")
    var categoryId: List<String>,
    @SerializedName("label")
    var label: String,
    @SerializedName("price")
    var price: Double,
    @SerializedName("commercial_price")
    var commercialPrice: Double?,
    @SerializedName("sales_unit")
    var salesUnit: String?,
    @SerializedName("sales_unit_plural")
    var salesUnitPlural: String?,
    @JsonAdapter(ProductListAdapter::class)
    @SerializedName("bundle_components")
    var bundleComponent: List<BundleComponent>?,
    @SerializedName("conversion_factor")
    var conversionFactor: String?,
    @SerializedName("storage_unit")
    var storageUnit: String?,
    @SerializedName("storage_unit_plural")
    var storageUnitPlural: String?,
    @SerializedName("attr_unite_conditionnement_commerciale")
    var commercialUnit: String?,
    @SerializedName("attr_quantite_conditionnement_commerciale")
    var packagingCommercialUnit: String?,
    @SerializedName("commercial_strikethrough_price")
    var priceBeforeDiscount: Double?,
    @SerializedName("brand")
    var brand: String?,
    @SerializedName("brand_code")
    var brandCode: String?,
    @SerializedName("eco_tax")
    var ecoTaxe: Float = 0f,
    @SerializedName("eco_mob")
    var ecoMob: Float = 0f,
    @JsonAdapter(QuantityPriceAdapter::class)
    @Expose(serialize = true)
    @SerializedName("quantity_prices")
    val quantityPrices: List<QuantityPrice>?,
    @SerializedName("stock")
    var stock: Int,
    @SerializedName("store_uid")
    var storeUid: String?,
    @SerializedName("domain")
    var domain: String?,
    @SerializedName("range_description")
    var rangeDescription: String?,
    @JsonAdapter(IntegerListAdapter::class)
    @Expose(serialize = true)
    @SerializedName("product_store_strategies")
    var productStoreStrategies: List<Int>,
    @SerializedName("price_type")
    val priceType: Int?,
    @SerializedName("attr_teintable")
    val tintable: String?,
    @SerializedName("is_variant")
    val isVariant: Any,
    @SerializedName("variant_sort")
    val variantSort: Int,
    @SerializedName("variant_code")
    val variantCode: String,
    @SerializedName("stock_delivery")
    val deliveryStock: String,
    @SerializedName("variant_data")
    val variantData: List<VariantAPI>?,

    @SerializedName("is_roomvo")
    val isRoomvo: Boolean,
    @SerializedName("is_floor_or_wall")
    val roomvoType: String?,

    @SerializedName("eco_pmcb")
    val ecoPMCB: Float?,
    @SerializedName("eco_part")
    val ecoPart: Float?,
    @SerializedName("eco_abj")
    val ecoAbj: Float?,
    @SerializedName("eco_aut")
    val ecoAut: Float?
) {
    // Shared constants kept beside the model. No property of this class reads them, so their
    // meaning is set by the code that compares values against them.
    companion object {
        /**
         * Integer codes 1 to 3, compile-time constants usable in when branches.
         */
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3

        /**
         * String codes held as constants so that callers compare against one shared spelling.
         */
        const val PDV_CODE = "PDV"
        const val FDS_CODE = "FDS"
    }
}
