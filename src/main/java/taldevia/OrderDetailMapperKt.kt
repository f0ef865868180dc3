/*
 * Converts an app.model order detail and its product lines into the taldevia view models, field by
 * field under the same names. toOrderDetail builds the order view model and passes each product
 * through toOrderProduct. A field added to or renamed in either view model constructor therefore
 * has to be mirrored in the matching function here.
 */
package taldevia

import app.model.OrderDetail
import app.model.OrderProduct

/**
 * Copies every order field across unchanged except two. A null statusRawLabel becomes an empty
 * string, so the view model never receives null there. products is rebuilt by mapping each entry
 * through toOrderProduct, which keeps the list order and length; an empty product list gives an
 * empty list.
 */
fun toOrderDetail(order: OrderDetail) =
    OrderDetailViewModel(
        id = order.id,
        storeId = order.storeId,
        storeName = order.storeName,
        storeAddress = order.storeAddress,
        customerName = order.customerName,
        date = order.date,
        invoiceId = order.invoiceId,
        paymentMethod = order.paymentMethod,
        deliveryMode = order.deliveryMode,
        deliveryDate = order.deliveryDate,
        deliveryRange = order.deliveryRange,
        deliveryDateConfirm = order.deliveryDateConfirm,
        deliveryRangeConfirm = order.deliveryRangeConfirm,
        deliveryDistance = order.deliveryDistance,
        deliveryNbLaps = order.deliveryNbLaps,
        statusCode = order.statusCode,
        statusLabel = order.statusLabel,
        statusRawLabel = order.statusRawLabel ?: "",
        discountPriceExcludingVat = order.discountPriceExcludingVat,
        discountStandardVat = order.discountStandardVat,
        deliveryPriceExcludingVat = order.deliveryPriceExcludingVat,
        deliveryStandardVat = order.deliveryStandardVat,
        totalPriceExcludingVat = order.totalPriceExcludingVar,
        totalStandardVat = order.totalStandardVat,
        totalReducedVat = order.totalReducedVat,
        totalPriceIncludingVat = order.totalPriceIncludingVat,
        totalPriceProductInOfferExcludingVat = order.totalPriceProductInOfferExcludingVat,
        totalPriceProductOutOfOfferExcludingVat = order.totalPriceProductOutOfOfferExcludingVat,
        subTotalPriceExcludingVat = order.subTotalPriceExcludingVat,
        subTotalStandardVat = order.subTotalStandardVat,
        subTotalReducedVat = order.subTotalReducedVat,
        totalEcoTaxes = order.totalEcoTaxes,
        totalEcoMobs = order.totalEcoMobs,
        labelSpecialOffer = order.labelSpecialOffer,
        totalWeight = order.totalWeight,
        invoiceAddress = order.invoiceAddress,
        deliveryAddress = order.deliveryAddress,
        products = order.products.map { toOrderProduct(it) },
        eanUrl = order.eanUrl,
        comment = order.comment,
        trackID = order.trackID,
        isUrbantz = order.isUrbantz,
        isPool = order.isPool
    )

/**
 * Builds one product line view model as a straight one-to-one copy with no defaults or
 * conversions, so a null in any nullable source field passes through as null. toOrderDetail calls
 * it once per product.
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
        outOfOffer = orderProduct.outOfOffer,
        quantity = orderProduct.quantity,
        codeColor = orderProduct.codeColor,
        colorName = orderProduct.colorName,
        codeHexa = orderProduct.codeHexa,
        imageUrl = orderProduct.imageUrl
    )
