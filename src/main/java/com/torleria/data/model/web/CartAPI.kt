/*
 * Maps a web Cart response into the app.model.Cart used for display. buildCart copies the totals
 * and then hands each nested piece to its own builder: buildCartItem for cart products,
 * buildProductItem for aside products, buildStoreCart for the special offer, buildCartOption for
 * deposits and buildCartSummary or buildProductSummary for colors. The one imageCollection given
 * to buildCart is passed down to every builder, and findImageUrl resolves image URLs from it by
 * product id. Nothing is stored between calls, so the functions can run in any order.
 */
package com.torleria.data.model.web

import app.model.Cart
import app.model.CartProduct
import app.model.DepositModel
import app.model.ProductColor
import app.model.ProductImage
import app.url.UrlNormalizer
import com.torleria.data.source.cart.PaymentMethod
import com.torleria.data.source.cart.toCartPaymentMethod

/**
 * Script to map Cart object in a Cart presentational Object.
 */

/**
 * Hex code used when a product color has none.
 */

const val DEFAULT_COLOR = "#ffffffff"

/**
 * isEmployee is true only when isPdbEmployee is exactly 1. Null product or aside lists become
 * empty lists. The cart's isAvailableVl flag is passed as buildCartItem's third argument, so when
 * it is true, every cart product gets isDeliveryAvailable true. With the default empty
 * imageCollection, every imageUrl comes out as "".
 */
fun buildCart(cart: com.torleria.data.model.web.Cart, storeName: String, imageCollection: List<ProductImage> = emptyList()) = Cart(
    id = cart.cartId,
    storeId = cart.storeId,
    storeName = storeName,
    productCount = cart.productCount,
    articleCount = cart.articleCount,
    totalWeight = cart.totalWeight,
    subTotalPriceWithoutVAT = cart.subTotalPriceExcludingVat,
    totalEcoDEEE = cart.totalEcoTaxes,
    totalEcoMobs = cart.totalEcoMobs,
    discountPriceWithoutVAT = cart.discountPriceExcludingVat,
    totalPriceWithoutVAT = cart.totalPriceExcludingVat,
    totalVAT = cart.totalVat,
    totalPrice = cart.totalPriceIncludingVat,
    deliveryVAT = cart.deliveryStandardVat,
    discountVAT = cart.discountStandardVat,
    subTotalVATReduced = cart.subTotalReducedVat,
    subTotalVATStandard = cart.subTotalStandardVat,
    totalVATReduced = cart.totalReducedVat,
    totalVATStandard = cart.totalStandardVat,
    deliveryPriceWithoutVAT = cart.deliveryPriceExcludingVat,
    specialOffer = buildStoreCart(cart.specialOffer),
    unavailableDeliveryProductsCount = cart.unavailableDeliveryProductsCount,
    unavailablePickupProductsCount = cart.unavailablePickupProductsCount,
    productList = cart.products?.map { buildCartItem(it, imageCollection, cart.isAvailableVl) }?: emptyList(),
    employeeTotalDiscount = cart.totalEmployeeDiscount,
    isEmployee = cart.isPdbEmployee == 1,
    totalEcoPart = cart.totalEcoPart,
    totalEcoABJ = cart.totalEcoAbj,
    totalEcoAut = cart.totalEcoAut,
    totalPMCB = cart.totalEcoPmcb,
    asideProductList = cart.asideProducts?.map { buildProductItem(it, imageCollection) }?: emptyList(),
    isAvailableVL = cart.isAvailableVl
)

/**
 * Returns null when the product has no deposit. Otherwise it copies the deposit fields and looks
 * up the image by the deposit's own productId, not by the parent product's id.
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
 * A cart without a special offer maps to a null special offer.
 */
private fun buildStoreCart(
    fromSpecialOffer: SpecialOffer?
) = fromSpecialOffer?.run {
    // Builds the presentation special offer field by field. It runs only when a special offer is
    // present.
    app.model.SpecialOffer(
        title = title,
        slice = slice,
        amountSlice = amountSlice,
        eligiblePayMode = eligiblePaymode.map {
            // Each eligible pay mode's name is read as an API payment code and converted to a cart
            // payment method, keeping the list order.
            toCartPaymentMethod(PaymentMethod.fromApiPaymentCode(it.name))
        },
        totalAmountExcludeProduct = totalAmountExcludeProduct,
        totalAmountIncludeProduct = totalAmountIncludeProduct,
        discountAmount = discountAmount,
        labelPAD = labelPAD,
        labelCartReview = labelCartReview,
        labelOrderReview = labelOrderReview,
        paymentUnavailableSelectedMessage = paymentUnavailableSelectedMessage,
        excludedProductMessage = excludedProductMessage
    )
}

/**
 * Maps an aside product much like buildCartItem, with three differences. isDeliveryAvailable is
 * copied as is, isDeliverable comes from deliverable with null read as false, and the color comes
 * from buildProductSummary. When showEmployeePrice is set, price and totalPrice take initialPrice
 * and initialTotalPrice instead of the regular values. A null discount becomes 0f, a null
 * deliveryStock becomes 0, and a null quantityPrices becomes an empty list. For example,
 * quantityPrices holding quantity 10 at price 2.5 gives a list with the single Pair(10, 2.5).
 */
private fun buildProductItem(fromCartAsideProductApi: CartAsideProductAPI, imageCollection: List<ProductImage>) = CartProduct(
    productId = fromCartAsideProductApi.productId,
    imageUrl = findImageUrl(fromCartAsideProductApi.productId, imageCollection),
    createdAt = fromCartAsideProductApi.createdAt,
    quantity = fromCartAsideProductApi.quantity,
    type = fromCartAsideProductApi.type,
    isAvailable = fromCartAsideProductApi.isAvailable,
    bundleComponent = fromCartAsideProductApi.bundleComponent.map { toBundleComponent(it, imageCollection) },
    deposit = buildCartOption(fromCartAsideProductApi.deposit, imageCollection),
    discount = fromCartAsideProductApi.discount?:0f,
    categoryId = fromCartAsideProductApi.categoryId,
    categoryLabel = fromCartAsideProductApi.categoryLabel,
    productStoreId = fromCartAsideProductApi.productStoreId,
    name = fromCartAsideProductApi.name,
    fullName = fromCartAsideProductApi.fullName,
    shortName = fromCartAsideProductApi.shortName,
    salesUnit = fromCartAsideProductApi.salesUnit,
    storageUnit = fromCartAsideProductApi.storageUnit,
    weight = fromCartAsideProductApi.weight,
    storeStock = fromCartAsideProductApi.storeStock,
    deliveryStock = fromCartAsideProductApi.deliveryStock?:0,
    conversionFactor = fromCartAsideProductApi.conversionFactor,
    isStockAvailable = fromCartAsideProductApi.isStockAvailable,
    isEnabled = fromCartAsideProductApi.isEnabled,
    isDeliveryAvailable = fromCartAsideProductApi.isDeliveryAvailable,
    isPickupAvailable = fromCartAsideProductApi.isPickupAvailable,
    quantityPrice = fromCartAsideProductApi.quantityPrices?.asSequence()?.map {q->
        Pair(q.quantity, q.price)
    }?.toList() ?: mutableListOf(),
    price = if(fromCartAsideProductApi.showEmployeePrice) fromCartAsideProductApi.initialPrice else fromCartAsideProductApi.price,
    discountPrice = fromCartAsideProductApi.discountPrice,
    employeePrice = fromCartAsideProductApi.employeePrice,
    codeVAT = fromCartAsideProductApi.codeVAT,
    percentAmountVAT = fromCartAsideProductApi.percentAmountVAT,
    ecoPart = fromCartAsideProductApi.ecoPart,
    showEmployeePrice = fromCartAsideProductApi.showEmployeePrice,
    totalPrice = if(fromCartAsideProductApi.showEmployeePrice) fromCartAsideProductApi.initialTotalPrice else fromCartAsideProductApi.totalPrice,
    nextQuantityPrice =  fromCartAsideProductApi.nextQuantityPrice,
    exceptionProductMessage = fromCartAsideProductApi.exceptionProductMessage,
    isDeliverable = fromCartAsideProductApi.deliverable?:false,
    outOfOffer = fromCartAsideProductApi.outOfOffer,
    productColor = buildProductSummary(fromCartAsideProductApi),
    isDeliveryStockAvailable = fromCartAsideProductApi.isDeliveryStockAvailable,
    initialPrice = fromCartAsideProductApi.initialPrice
)

/**
 * Returns null when the aside product has no codeColor. Otherwise a missing codeHex falls back to
 * DEFAULT_COLOR, and the unnamed positional arguments are always the fixed constants shown.
 */
fun buildProductSummary(productCartAPI: CartAsideProductAPI) =
    productCartAPI.codeColor.let {
        if (it != null) ProductColor(
            codeColor = it,
            name = productCartAPI.colorName,
            codeHex = productCartAPI.codeHex?: DEFAULT_COLOR,
            0L,
            whiteUid = productCartAPI.whiteUID,
            0.0,
            null,
            0,
            0
        ) else null
    }

/**
 * Here isDeliverable mirrors the product's own isDeliveryAvailable, while isDeliveryAvailable is
 * also forced to true when the flag passed in is true. Price and totalPrice switch to the initial
 * values under showEmployeePrice, as in buildProductItem. Null discount, deliveryStock and
 * quantityPrices default the same way.
 */
private fun buildCartItem(fromProductCarteAPI: ProductCartAPI, imageCollection: List<ProductImage>, isPdbEmployee: Boolean) = CartProduct(
    productId = fromProductCarteAPI.productId,
    imageUrl = findImageUrl(fromProductCarteAPI.productId, imageCollection),
    createdAt = fromProductCarteAPI.createdAt,
    quantity = fromProductCarteAPI.quantity,
    type = fromProductCarteAPI.type,
    isAvailable = fromProductCarteAPI.isAvailable,
    bundleComponent = fromProductCarteAPI.bundleComponent.map { toBundleComponent(it, imageCollection) },
    deposit = buildCartOption(fromProductCarteAPI.deposit, imageCollection),
    discount = fromProductCarteAPI.discount?:0f,
    categoryId = fromProductCarteAPI.categoryId,
    categoryLabel = fromProductCarteAPI.categoryLabel,
    productStoreId = fromProductCarteAPI.productStoreId,
    name = fromProductCarteAPI.name,
    fullName = fromProductCarteAPI.fullName,
    shortName = fromProductCarteAPI.shortName,
    salesUnit = fromProductCarteAPI.salesUnit,
    storageUnit = fromProductCarteAPI.storageUnit,
    weight = fromProductCarteAPI.weight,
    storeStock = fromProductCarteAPI.storeStock,
    deliveryStock = fromProductCarteAPI.deliveryStock?:0,
    conversionFactor = fromProductCarteAPI.conversionFactor,
    isStockAvailable = fromProductCarteAPI.isStockAvailable,
    isEnabled = fromProductCarteAPI.isEnabled,
    isDeliveryAvailable = isPdbEmployee || fromProductCarteAPI.isDeliveryAvailable,
    isPickupAvailable = fromProductCarteAPI.isPickupAvailable,
    quantityPrice = fromProductCarteAPI.quantityPrices?.asSequence()?.map {q->
        Pair(q.quantity, q.price)
    }?.toList() ?: mutableListOf(),
    price = if(fromProductCarteAPI.showEmployeePrice) fromProductCarteAPI.initialPrice else fromProductCarteAPI.price,
    discountPrice = fromProductCarteAPI.discountPrice,
    employeePrice = fromProductCarteAPI.employeePrice,
    codeVAT = fromProductCarteAPI.codeVAT,
    percentAmountVAT = fromProductCarteAPI.percentAmountVAT,
    ecoPart = fromProductCarteAPI.ecoPart,
    showEmployeePrice = fromProductCarteAPI.showEmployeePrice,
    totalPrice = if(fromProductCarteAPI.showEmployeePrice) fromProductCarteAPI.initialTotalPrice else fromProductCarteAPI.totalPrice,
    nextQuantityPrice = fromProductCarteAPI.nextQuantityPrice,
    exceptionProductMessage = fromProductCarteAPI.exceptionProductMessage,
    isDeliverable = fromProductCarteAPI.isDeliveryAvailable,
    outOfOffer = fromProductCarteAPI.outOfOffer,
    productColor = buildCartSummary(fromProductCarteAPI),
    isDeliveryStockAvailable = fromProductCarteAPI.isDeliveryStockAvailable,
    initialPrice = fromProductCarteAPI.initialPrice
)

/**
 * Produces the same result as buildProductSummary, but for cart products. The return inside the
 * inline let leaves the whole function with null when codeColor is missing.
 */
fun buildCartSummary(productCartAPI: ProductCartAPI): ProductColor? =
    productCartAPI.codeColor.let {
        ProductColor(
            codeColor = it?:return null,
            name = productCartAPI.colorName,
            codeHex = productCartAPI.codeHex?: DEFAULT_COLOR,
            0L,
            whiteUid = productCartAPI.whiteUID,
            0.0,
            null,
            0,
            0
        )
    }

/**
 * Matches a product by comparing idProduct with the decimal text of prId. For example, 42 matches
 * "42" but not "042". Only the first matching entry is used.
 */
fun findImageUrl(prId:Int, imageCollection: List<ProductImage>):String {
    val imagesList = imageCollection.find { it.idProduct == "$prId" }?.imageUrlList
    // Returns an empty string when there is no match or the URL list is empty or null. Otherwise
    // it returns the first URL after UrlNormalizer processing.
    return if (imagesList.isNullOrEmpty()) "" else UrlNormalizer.normalize(imagesList[0])
}
