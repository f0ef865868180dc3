package taldevia

import app.model.OrderDetail
import app.model.OrderProduct

/**
 * Maps an order detail field by field into the view model, with no checks or computed values. A
 * null statusRawLabelValue becomes an empty string, so that field is never null in the result.
 * Every other field keeps the source value as is, null included. Products go through
 * toOrderProduct one by one, so their count and order are kept and an empty list stays empty.
 */
fun toOrderDetail(order: OrderDetail) =
    OrderDetailViewModel(
        id = order.idValue,
        storeId = order.storeIdValue,
        storeName = order.storeName,
        storeAddress = order.storeAddressValue,
        customerName = order.clientName,
        date = order.timestamp,
        invoiceId = order.invoiceIdValue,
        paymentMethod = order.paymentMethodValue,
        deliveryMode = order.deliveryModeCode,
        deliveryDate = order.deliveryDate,
        deliveryRangeValue = order.deliveryRangeValue,
        deliveryDateConfirm = order.deliveryDateConfirm,
        deliveryRangeConfirmValue = order.deliveryRangeConfirmValue,
        deliveryDistance = order.deliveryDistance,
        deliveryNbLaps = order.deliveryNbLaps,
        statusCode = order.statusCodeValue,
        statusLabelValue = order.statusLabelValue,
        statusRawLabelValue = order.statusRawLabelValue ?: "",
        discountPriceExcludingVat = order.discountPriceExcludingVat,
        discountStandardVat = order.discountStandardVat,
        deliveryPriceExcludingVat = order.deliveryPriceExcludingVat,
        deliveryStandardVat = order.deliveryStandardVat,
        totalPriceExcludingVatValue = order.totalPriceExcludingVatValue,
        totalStandardVat = order.totalStandardVat,
        totalReducedVat = order.totalReducedVat,
        totalPriceIncludingVatValue = order.totalPriceIncludingVatValue,
        totalPriceProductInOfferExcludingVatValue = order.totalPriceProductInOfferExcludingVatValue,
        totalPriceProductOutOfOfferExcludingVat = order.totalPriceProductOutOfOfferExcludingVat,
        subTotalPriceValue = order.subTotalPriceValue,
        subTotalStandardVatValue = order.subTotalStandardVatValue,
        subTotalReducedVat = order.subTotalReducedVat,
        totalEcoTaxesValue = order.totalEcoTaxesValue,
        totalEcoMobsValue = order.totalEcoMobsValue,
        labelSpecialOfferValue = order.labelSpecialOfferValue,
        totalWeight = order.totalWeightString,
        invoiceAddressValue = order.invoiceAddressValue,
        deliveryAddressText = order.deliveryAddressText,
        productList = order.productList.map { toOrderProduct(it) },
        eanUrlValue = order.eanUrlValue,
        orderComment = order.orderComment,
        trackIdList = order.trackIdList,
        isUrbantzEnabled = order.isUrbantzEnabled,
        isPool = order.isPool
    )

/**
 * Maps one order line to one view model entry. isOutOfOffer is stored as outOfOffer, and every
 * other value passes through unchanged.
 */
fun toOrderProduct(orderProduct: OrderProduct) =
    OrderProductViewModel(
        id = orderProduct.id,
        productId = orderProduct.productId,
        linkProductId = orderProduct.linkProductId,
        unitPrice = orderProduct.unitPrice,
        totalVat = orderProduct.totalVat,
        type = orderProduct.type,
        label = orderProduct.label,
        labelLong = orderProduct.labelLong,
        labelShort = orderProduct.labelShort,
        description = orderProduct.description,
        unitLabel = orderProduct.unitLabel,
        weight = orderProduct.weight,
        vatCode = orderProduct.vatCode,
        refTax = orderProduct.refTax,
        outOfOffer = orderProduct.isOutOfOffer,
        quantity = orderProduct.quantity,
        codeColor = orderProduct.codeColor,
        colorName = orderProduct.colorName,
        codeHexa = orderProduct.codeHexa,
        imageUrl = orderProduct.imageUrl
    )
