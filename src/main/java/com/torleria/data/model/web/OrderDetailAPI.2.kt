package com.torleria.data.model.web

import com.torleria.data.utils.EnvironmentConfig
import app.model.OrderDetail
import app.model.OrderProduct

/**
 * storeAddress and both flags come from the caller rather than orderAPI and are passed through
 * unchanged.
 */
fun toOrderDetail(
    orderAPI: OrderDetailApi,
    isUrbantz: Boolean,
    isPoolEnabled: Boolean,
    storeAddress: String,
): OrderDetail {
    val products =
        orderAPI.productList.map { toOrderProduct(it) }
    val baseUrl = EnvironmentConfig.getBaseUrl()
    // Only one leading slash is removed before appending to the base URL, e.g. "/ean/1.png"
    // becomes "ean/1.png".
    val eanUrl = baseUrl + orderAPI.eanCode?.removePrefix("/")
    // Several ids arrive joined by ';': "A;B" gives [A, B]; null gives an empty list, but "" gives
    // [""].
    val trackIds = orderAPI.trackId?.split(";") ?: emptyList()
    // Arguments are positional up to trackIds, so their order must match OrderDetail's constructor
    // exactly.
    return OrderDetail(
        orderAPI.orderUid,
        orderAPI.store,
        orderAPI.storeName,
        storeAddress,
        orderAPI.customerName,
        orderAPI.orderTime,
        orderAPI.invoiceId,
        orderAPI.payment,
        orderAPI.deliveryModeCode,
        orderAPI.deliveryDateText,
        orderAPI.deliveryRange,
        orderAPI.deliveryDateConfirmValue,
        orderAPI.deliveryRangeConfirm,
        orderAPI.deliveryDistanceValue,
        orderAPI.deliveryNbLapsValue, orderAPI.status,
        orderAPI.statusText,
        orderAPI.discountPriceExcludingVat,
        orderAPI.discountStandardVat,
        orderAPI.deliveryPriceExcludingVat,
        orderAPI.deliveryStandardVat,
        orderAPI.totalExcludingVat,
        orderAPI.totalStandardVat,
        orderAPI.totalReduced,
        orderAPI.totalIncludingVat,
        orderAPI.totalProductInOffer,
        orderAPI.totalProductOutOffer,
        orderAPI.subTotalPriceExcludingVat,
        orderAPI.subTotalStandardVat,
        orderAPI.subTotalReducedVat,
        orderAPI.totalEcoTaxes,
        orderAPI.totalEcoMobs,
        orderAPI.labelSpecialOffer,
        orderAPI.weight,
        orderAPI.invoiceAddressAlt,
        orderAPI.deliveryAddressText,
        products,
        eanUrl,
        orderAPI.note,
        isPoolEnabled,
        isUrbantz,
        orderAPI.statusRaw,
        trackIds = trackIds,
    )
}

/**
 * Field-for-field copy; only labelShort and labelLong get fallbacks.
 */
fun toOrderProduct(orderProduct: OrderProductApi) =
    OrderProduct(
        productId = orderProduct.productId,
        productUid = orderProduct.linkProductUid,
        optionId = orderProduct.optionId,
        priceExcludingVat = orderProduct.priceExcludingVat,
        productStandardVat = orderProduct.productStandardVat,
        label = orderProduct.label,
        productLabel = orderProduct.productLabel,
        // Missing label variants fall back to the main product label
        labelShort = orderProduct.productLabelShort ?: orderProduct.productLabel,
        labelLong = orderProduct.productLabelLong ?: orderProduct.productLabel,
        description = orderProduct.description,
        unit = orderProduct.quantityUnit,
        qty = orderProduct.qty,
        vatCode = orderProduct.productVatCode,
        refTax = orderProduct.refTax,
        isOutOfOffer = orderProduct.isOutOfOffer,
        quantity = orderProduct.quantity,
        codeColor = orderProduct.codeColor,
        colorName = orderProduct.colorName,
        codeHexa = orderProduct.codeHexa,
    )
