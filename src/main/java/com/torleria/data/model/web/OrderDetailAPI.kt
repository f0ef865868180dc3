/*
 * Converts an order detail received as JSON into the app's OrderDetail model. Gson fills
 * OrderDetailAPI from the wire keys named in each @SerializedName. toOrderDetail then maps every
 * product through toOrderProduct, turns the relative EAN path into a full URL using
 * EnvironmentConfig's base URL, and splits the track id string into a list. It also adds the store
 * address and the two flags supplied by the caller, none of which come from the JSON. No state is
 * kept between calls, so the functions need no particular call order and each result depends only
 * on its inputs and the configured base URL.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName
import com.torleria.data.utils.EnvironmentConfig
import app.model.OrderDetail

data class OrderDetailAPI(
    @SerializedName("uid") val id: String,
    @SerializedName("store_id") val storeId: Int,
    @SerializedName("store") val storeName: String,
    @SerializedName("customer") val customerName: String,
    @SerializedName("date") val date: Long,
    @SerializedName("invoice_uid") val invoiceId: String?,
    @SerializedName("payment_method") val paymentMethod: String?,
    @SerializedName("delivery_mode") val deliveryMode: Int,
    @SerializedName("delivery_date") val deliveryDate: String?,
    @SerializedName("delivery_range") val deliveryRange: String?,
    @SerializedName("delivery_date_confirm") val deliveryDateConfirm: String?,
    @SerializedName("delivery_range_confirm") val deliveryRangeConfirm: String?,
    @SerializedName("delivery_distance") val deliveryDistance: Double?,
    @SerializedName("delivery_nb_laps") val deliveryNbLaps: Int?,
    @SerializedName("status_code") val statusCode: Int?,
    @SerializedName("status_label") val statusLabel: String?,
    @SerializedName("discount_price_excluding_v_a_t") val discountPriceExcludingVat: Double,
    @SerializedName("discount_standard_v_a_t") val discountStandardVat: Double,
    @SerializedName("delivery_price_excluding_v_a_t") val deliveryPriceExcludingVat: Double,
    @SerializedName("delivery_standard_v_a_t") val deliveryStandardVat: Double,
    @SerializedName("total_price_excluding_v_a_t") val totalPriceExcludingVar: Double,
    @SerializedName("total_standard_v_a_t") val totalStandardVat: Double,
    @SerializedName("total_reduced_v_a_t") val totalReducedVat: Double,
    @SerializedName("total_price_including_v_a_t") val totalPriceIncludingVat: Double,
    @SerializedName("total_price_product_in_offer_excluding_v_a_t") val totalPriceProductInOfferExcludingVat: Double,
    @SerializedName("total_price_product_out_offer_excluding_v_a_t") val totalPriceProductOutOfOfferExcludingVat: Double,
    @SerializedName("sub_total_price_excluding_v_a_t") val subTotalPriceExcludingVat: Double,
    @SerializedName("sub_total_standard_v_a_t") val subTotalStandardVat: Double,
    @SerializedName("sub_total_reduced_v_a_t") val subTotalReducedVat: Double,
    @SerializedName("total_eco_taxes") val totalEcoTaxes: Double,
    @SerializedName("total_eco_mobs") val totalEcoMobs: Double,
    @SerializedName("label_special_offer") val labelSpecialOffer: String?,
    @SerializedName("total_weight") val totalWeight: String?,
    @SerializedName("invoice_address") val invoiceAddress: String,
    @SerializedName("delivery_address") val deliveryAddress: String?,
    @SerializedName("list_products") val products: List<OrderProduct>,
    @SerializedName("ean") val eanPath: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("status_raw_label") val statusRawLabel: String,
    @SerializedName("track_id") val trackId: String?
)

/**
 * storeAddress and both flags come from the caller rather than orderAPI and are passed through
 * unchanged.
 */
fun OrderDetailAPI.toOrderDetail(
    isUrbantz: Boolean,
    isPoolEnabled: Boolean,
    storeAddress: String,
): OrderDetail {
    // Products are converted one by one in their original order, so the app list lines up index
    // for index with list_products; an empty list yields an empty list rather than null.
    val productList =
        products.map { toOrderProduct(it) }
    // The base URL is read fresh on every call, even when eanPath is null. It is concatenated with
    // no separator added, so it must end with a slash. For example, a base ending in "/api/" plus
    // "/ean/1.png" gives a URL ending in "/api/ean/1.png".
    val baseUrl = EnvironmentConfig.getBaseUrl()
    // Only one leading slash is removed before appending to the base URL, e.g. "/ean/1.png"
    // becomes "ean/1.png".
    val eanUrl = eanPath?.let { baseUrl + it.removePrefix("/") }
    // Several ids arrive joined by ';': "A;B" gives [A, B]; null gives an empty list, but "" gives
    // [""].
    val trackIds = trackId?.split(";") ?: emptyList()
    // Arguments are positional up to trackIds, so their order must match OrderDetail's constructor
    // exactly.
    return OrderDetail(
        id,
        storeId,
        storeName,
        storeAddress,
        customerName,
        date,
        invoiceId,
        paymentMethod,
        deliveryMode,
        deliveryDate,
        deliveryRange,
        deliveryDateConfirm,
        deliveryRangeConfirm,
        deliveryDistance,
        deliveryNbLaps, statusCode,
        statusLabel,
        discountPriceExcludingVat,
        discountStandardVat,
        deliveryPriceExcludingVat,
        deliveryStandardVat,
        totalPriceExcludingVar,
        totalStandardVat,
        totalReducedVat,
        totalPriceIncludingVat,
        totalPriceProductInOfferExcludingVat,
        totalPriceProductOutOfOfferExcludingVat,
        subTotalPriceExcludingVat,
        subTotalStandardVat,
        subTotalReducedVat,
        totalEcoTaxes,
        totalEcoMobs,
        labelSpecialOffer,
        totalWeight,
        invoiceAddress,
        deliveryAddress,
        productList,
        eanUrl,
        comment,
        isPoolEnabled,
        isUrbantz,
        statusRawLabel,
        trackID = trackIds,
    )
}

/**
 * Field-for-field copy; only labelShort and labelLong get fallbacks.
 */
fun toOrderProduct(orderProduct: OrderProduct) =
    app.model.OrderProduct(
        id = orderProduct.id,
        productId = orderProduct.productId,
        linkProductId = orderProduct.linkProductId,
        unitPrice = orderProduct.unitPrice,
        totalVat = orderProduct.totalVat,
        type = orderProduct.type,
        label = orderProduct.label,
        // Missing label variants fall back to the main product label
        labelShort = orderProduct.labelShort ?: orderProduct.label,
        labelLong = orderProduct.labelLong ?: orderProduct.label,
        description = orderProduct.description,
        unitLabel = orderProduct.unitLabel,
        weight = orderProduct.weight,
        vatCode = orderProduct.vatCode,
        refTax = orderProduct.refTax,
        outOfOffer = orderProduct.outOfOffer,
        quantity = orderProduct.quantity,
        codeColor = orderProduct.codeColor,
        colorName = orderProduct.colorName,
        codeHexa = orderProduct.codeHexa,
    )
