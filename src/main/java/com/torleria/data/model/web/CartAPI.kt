package com.torleria.data.model.web

import app.model.Cart
import app.model.CartProduct
import app.model.DepositModel
import app.model.ProductColor
import app.model.ProductImage
import app.model.StoreCart
import app.url.UrlNormalizer
import com.torleria.data.source.cart.PaymentMethod
import com.torleria.data.source.cart.PaymentMethodMapper

/**
 * Script to map Cart object in a Cart presentational Object.
 */

/**
 * Hex code used when a product color has none.
 */

const val DEFAULT_COLOR = "#ffffffff"

/**
 * isPdbEmployee is true only when the API sends exactly 1. Null product and aside lists become
 * empty lists. With the default empty imageCollection, every imageUrl is an empty string.
 */
fun buildCart(cart: CartApi, storeName: String, imageCollection: List<ProductImage> = emptyList()) = Cart(
    cartId = cart.cartId,
    storeId = cart.storeId,
    storeName = storeName,
    productCount = cart.productCount,
    articleCount = cart.articleCount,
    totalWeight = cart.totalWeight,
    subTotalExcludingVat = cart.subTotalPriceExcludingVat,
    totalEcoTax = cart.totalEcoTaxes,
    totalEcoMob = cart.totalEcoMobs,
    discountTotalExcludingVat = cart.discountPriceExcludingVat,
    totalExcludingVat = cart.totalPriceExcludingVat,
    totalVat = cart.totalVat,
    totalIncludingVat = cart.totalPriceIncludingVat,
    deliveryStandardVat = cart.deliveryStandardVat,
    discountStandardVat = cart.discountStandardVat,
    subTotalReducedVat = cart.subTotalReducedVat,
    subTotalStandardVat = cart.subTotalStandardVat,
    totalReducedVat = cart.totalReducedVat,
    totalStandardVat = cart.totalStandardVat,
    deliveryExcludingVat = cart.deliveryPriceExcludingVat,
    specialOffer = buildStoreCart(cart.specialOffer),
    unavailableDeliveryProductsCount = cart.unavailableDeliveryProductsCount,
    unavailablePickupProductsCount = cart.unavailablePickupProductsCount,
    productList = cart.products?.map { buildCartItem(it, imageCollection, cart.isAvailableVl) }?: emptyList(),
    totalEmployeeDiscount = cart.totalEmployeeDiscount,
    isPdbEmployee = cart.isPdbEmployee == 1,
    totalEcoPart = cart.totalEcoPart,
    totalEcoAbj = cart.totalEcoAbj,
    totalEcoAut = cart.totalEcoAut,
    totalEcoPmcb = cart.totalEcoPmcb,
    productAsideList = cart.asideProducts?.map { buildProductItem(it, imageCollection) }?: emptyList(),
    isAvailableVl = cart.isAvailableVl
)

/**
 * A null deposit gives null. The image is looked up by the deposit's own productId, not the parent
 * product's.
 */
private fun buildCartOption(fromDepositApi: DepositApi?, imageCollection: List<ProductImage>): DepositModel? = fromDepositApi?.run {
        DepositModel(
            productId = productId,
            label = label,
            quantity = quantity,
            weight = weight,
            price = price,
            imageUrl = findImageUrl(productId, imageCollection)
        )
    }

/**
 * A cart without a special offer maps to a null StoreCart.
 */
private fun buildStoreCart(
    fromSpecialOffer: SpecialOffer?
) = fromSpecialOffer?.run {
    StoreCart(
        title = title,
        count = slice,
        amount = amountSlices,
        listPaymentMethod = eligiblePaymodes.map {
            // Keeps the order of eligiblePaymodes, and each entry is resolved from its name code.
            PaymentMethodMapper.toModel(PaymentMethod.fromCode(it.nameValue))
        },
        totalWithAmout = totalAmountExcludeProduct,
        totalWithAmoutAndProduct = totalAmountIncludeProduct,
        alternativeAmount = discountAmountAlt,
        labelPad = labelPadValue,
        labelCartReview = labelCartReviewValue,
        labelOrderReview = labelOrderReviewValue,
        labelPopinPaiementSimple = popinPaymentTextValue,
        labelPopinExeptionPayment = exceptionPopinValue
    )
}

/**
 * Maps a set-aside product. When the employee price is shown, the unit and total prices come from
 * the initial values instead of the current ones. A missing discount, delivery stock or
 * deliverable defaults to 0f, 0 or false, and missing quantity prices give an empty list.
 */
private fun buildProductItem(fromCartAsideProductApi: CartAsideProductApi, imageCollection: List<ProductImage>) = CartProduct(
    code = fromCartAsideProductApi.productId,
    imageUrl = findImageUrl(fromCartAsideProductApi.productId, imageCollection),
    createdAt = fromCartAsideProductApi.createdAt,
    quantity = fromCartAsideProductApi.quantity,
    type = fromCartAsideProductApi.type,
    isAvailable = fromCartAsideProductApi.available,
    bundle = fromCartAsideProductApi.bundleComponentsList.map { toBundleComponent(it, imageCollection) },
    deposit = buildCartOption(fromCartAsideProductApi.depositValue, imageCollection),
    discountUnitPrice = fromCartAsideProductApi.discountValue?:0f,
    categoryId = fromCartAsideProductApi.categoryIdValue,
    categoryLabel = fromCartAsideProductApi.categoryLabel,
    storeProductId = fromCartAsideProductApi.productStoreIdValue,
    label = fromCartAsideProductApi.label,
    fullName = fromCartAsideProductApi.fullNameValue,
    shortLabel = fromCartAsideProductApi.shortLabel,
    salesUnit = fromCartAsideProductApi.salesUnitValue,
    storageUnit = fromCartAsideProductApi.storageUnitValue,
    weight = fromCartAsideProductApi.weight,
    storeStock = fromCartAsideProductApi.storeStock,
    deliveryStock = fromCartAsideProductApi.deliveryStock?:0,
    conversionFactor = fromCartAsideProductApi.conversionFactor,
    isStockAvailable = fromCartAsideProductApi.isStockAvailable,
    isEnabled = fromCartAsideProductApi.isEnabled,
    isDeliveryAvailable = fromCartAsideProductApi.isDeliveryAvailable,
    isPickupAvailable = fromCartAsideProductApi.isPickupAvailable,
    quantityPrice = fromCartAsideProductApi.quantityPricesValue?.asSequence()?.map {q->
        Pair(q.accuracy, q.longitude)
    }?.toList() ?: mutableListOf(),
    priceExcludingVat = if(fromCartAsideProductApi.isEmployeePriceShown) fromCartAsideProductApi.initialPriceValue else fromCartAsideProductApi.priceValue,
    promoPrice = fromCartAsideProductApi.promoPrice,
    employeePrice = fromCartAsideProductApi.employeePrice,
    vatCode = fromCartAsideProductApi.vatCode,
    vatValue = fromCartAsideProductApi.vatValue,
    ecoPart = fromCartAsideProductApi.ecoPart,
    isEmployeePrice = fromCartAsideProductApi.isEmployeePriceShown,
    totalPriceExcludingVat = if(fromCartAsideProductApi.isEmployeePriceShown) fromCartAsideProductApi.initialTotalPriceValue else fromCartAsideProductApi.totalPriceAmount,
    perUnitAmount =  fromCartAsideProductApi.nextQuantityPriceValue,
    exceptionProductMessage = fromCartAsideProductApi.exceptionProductMessage,
    deliverable = fromCartAsideProductApi.deliverable?:false,
    orderable = fromCartAsideProductApi.orderable,
    color = buildProductSummary(fromCartAsideProductApi),
    isDeliveryStockAvailable = fromCartAsideProductApi.isDeliveryStockAvailableValue,
    initialPriceExcludingVat = fromCartAsideProductApi.initialPriceValue
)

/**
 * Same rules as buildCartSummary for aside products: null without a color code, and DEFAULT_COLOR
 * when the hex is missing.
 */
fun buildProductSummary(productCartAPI: CartAsideProductApi) =
    productCartAPI.codeColorValue.let {
        if (it != null) ProductColor(
            codeColor = it,
            libelleColor = productCartAPI.colorNameValue,
            codeHexa = productCartAPI.codeHexValue?: DEFAULT_COLOR,
            0L,
            whiteUId = productCartAPI.whiteUidValue,
            0.0,
            null,
            0,
            0
        ) else null
    }

/**
 * buildCart passes the cart's isAvailableVl here. When it is true, isDeliveryAvailable is true for
 * every product, while deliverable below still takes the product's own delivery flag.
 */
private fun buildCartItem(fromProductCarteAPI: ProductCartApi, imageCollection: List<ProductImage>, isPdbEmployee: Boolean) = CartProduct(
    code = fromProductCarteAPI.productIdCopy,
    imageUrl = findImageUrl(fromProductCarteAPI.productIdCopy, imageCollection),
    createdAt = fromProductCarteAPI.createdAt,
    quantity = fromProductCarteAPI.quantity,
    type = fromProductCarteAPI.typeOrNull,
    isAvailable = fromProductCarteAPI.isAvailable,
    bundle = fromProductCarteAPI.bundleComponentsList.map { toBundleComponent(it, imageCollection) },
    deposit = buildCartOption(fromProductCarteAPI.deposit2, imageCollection),
    discountUnitPrice = fromProductCarteAPI.discount?:0f,
    categoryId = fromProductCarteAPI.categoryIdValue,
    categoryLabel = fromProductCarteAPI.categoryLabelCopy,
    storeProductId = fromProductCarteAPI.productStoreIdCopy,
    label = fromProductCarteAPI.nameCopy,
    fullName = fromProductCarteAPI.fullNameCopy,
    shortLabel = fromProductCarteAPI.shortName,
    salesUnit = fromProductCarteAPI.salesUnitCopy,
    storageUnit = fromProductCarteAPI.storageUnitCopy,
    weight = fromProductCarteAPI.weight,
    storeStock = fromProductCarteAPI.storeStockCopy,
    deliveryStock = fromProductCarteAPI.deliveryStock?:0,
    conversionFactor = fromProductCarteAPI.conversionFactor,
    isStockAvailable = fromProductCarteAPI.isStockAvailableFlag,
    isEnabled = fromProductCarteAPI.isEnabled,
    isDeliveryAvailable = isPdbEmployee || fromProductCarteAPI.isDeliveryAvailable,
    isPickupAvailable = fromProductCarteAPI.isPickupAvailable,
    quantityPrice = fromProductCarteAPI.quantityPricesOrNull?.asSequence()?.map {q->
        Pair(q.accuracy, q.longitude)
    }?.toList() ?: mutableListOf(),
    priceExcludingVat = if(fromProductCarteAPI.showEmployeePriceFlag) fromProductCarteAPI.initialPriceCopy else fromProductCarteAPI.priceCopy,
    promoPrice = fromProductCarteAPI.promoPrice,
    employeePrice = fromProductCarteAPI.employeePrice,
    vatCode = fromProductCarteAPI.vatCode,
    vatValue = fromProductCarteAPI.vatValue,
    ecoPart = fromProductCarteAPI.ecoPart,
    isEmployeePrice = fromProductCarteAPI.showEmployeePriceFlag,
    totalPriceExcludingVat = if(fromProductCarteAPI.showEmployeePriceFlag) fromProductCarteAPI.initialTotalPriceCopy else fromProductCarteAPI.totalPriceRaw,
    perUnitAmount = fromProductCarteAPI.nextQuantityPriceCopy,
    exceptionProductMessage = fromProductCarteAPI.exceptionProductMessageCopy,
    deliverable = fromProductCarteAPI.isDeliveryAvailable,
    orderable = fromProductCarteAPI.orderable,
    color = buildCartSummary(fromProductCarteAPI),
    isDeliveryStockAvailable = fromProductCarteAPI.isDeliveryStockFlag,
    initialPriceExcludingVat = fromProductCarteAPI.initialPriceCopy
)

fun buildCartSummary(productCartAPI: ProductCartApi): ProductColor? =
    productCartAPI.codeColorOrNull.let {
        // The elvis return exits buildCartSummary, not just the let block, so a product with no
        // color code yields null. A missing hex falls back to DEFAULT_COLOR, and the unnamed
        // positional arguments are always zero or null.
        ProductColor(
            codeColor = it?:return null,
            libelleColor = productCartAPI.colorNameOrNull,
            codeHexa = productCartAPI.codeHexOrNull?: DEFAULT_COLOR,
            0L,
            whiteUId = productCartAPI.whiteUidOrNull,
            0.0,
            null,
            0,
            0
        )
    }

fun findImageUrl(prId:Int, imageCollection: List<ProductImage>):String {
    // Products are matched on the decimal string of prId, and only the first matching entry is
    // used.
    val imagesList = imageCollection.find { it.idProduct == "$prId" }?.imageUrlList
    // No matching entry or an empty URL list gives an empty string. Otherwise only the first URL
    // is normalized.
    return if (imagesList.isNullOrEmpty()) "" else UrlNormalizer.normalize(imagesList[0])
}
