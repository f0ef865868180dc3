package com.torleria.data.model.web

import app.model.BundleParent
import app.model.BundleProduct
import app.model.Product
import app.model.SuperBundleConditions
import app.model.SuperBundleModel
import app.model.SurfaceType
import app.model.Variant
import util.UrlEncoder

/**
 * Null rules become an empty list, so BundleParent.products is never null.
 */
fun createProductBundle(
    rules: List<BundleProduct>?,
    superBundleList: List<Product>,
    superBundleConditions: List<SuperBundleConditions>
): BundleParent {
    return BundleParent(
        products = rules ?: emptyList(),
        superBundleModel = SuperBundleModel(superBundleList, superBundleConditions)
    )
}

/**
 * Throws if categoryId is empty, because its first element is read without a check. A null
 * packaging unit or conversion factor defaults to 1.
 */
fun toProduct(productAPI: ProductDetailApi, productLabel: String?, imgCategorie: String?) : Product {
    // hasStock adds store and delivery stock, so stock 0 with deliveryStock 4 gives true. A null
    // roomvoType maps to SurfaceType.UNKNOWN without calling fromString.
    return Product(
        productAPI.productUid,
        UrlEncoder.normalize(imgCategorie),
        productAPI.label,
        productAPI.categoryId[0],
        productAPI.price,
        productAPI.commercialPrice,
        productAPI.packagingCommercialUnit?.toFloat() ?: 1.0f,
        productAPI.commercialUnit,
        productAPI.salesUnit,
        productAPI.storageUnit,
        productAPI.priceBeforeDiscount,
        productAPI.quantityPrices?.asSequence()?.map { it.accuracy to it.latitude }?.toMutableList() ?: ArrayList(),
        false,
        UrlEncoder.normalize(productLabel),
        productAPI.brand,
        productAPI.brandCode,
        hasStock = productAPI.stock + productAPI.deliveryStock.toInt() > 0,
        isBuyableInStore = productAPI.productStoreStrategies.contains(2),
        isDeliverable = productAPI.productStoreStrategies.contains(1),
        isOnlyBuyableInStore = productAPI.productStoreStrategies.contains(3),
        priceType = toPromotionType(productAPI.priceType),
        conversionFactor = productAPI.conversionFactor?.toFloat() ?: 1f,
        isTintable = toTintable(productAPI.tintable),
        isVariant = toIsVariant(productAPI.isVariant),
        variantSort = productAPI.variantSort,
        variantCode = productAPI.variantCode,
        hasVariant = productAPI.variantData?.map { it.toVariant() } as ArrayList<Variant>?,
        isRoomvo = productAPI.isRoomvo,
        roomvoType = if(productAPI.roomvoType == null) SurfaceType.UNKNOWN else SurfaceType.fromString(productAPI.roomvoType)
        )
}

/**
 * label is stored as signature and code as conditionId.
 */
fun toSuperBundleCondition(superConditionsAPI: SuperBundleCondition) : SuperBundleConditions {
    return SuperBundleConditions(
        id = superConditionsAPI.id,
        superBundleId = superConditionsAPI.superBundleId,
        signature = superConditionsAPI.label,
        conditionId = superConditionsAPI.code,
        beginAt = superConditionsAPI.beginAt,
        endAt = superConditionsAPI.endAt,
        discount = superConditionsAPI.discount,
        triggerType = superConditionsAPI.triggerType,
        triggerValue =  superConditionsAPI.triggerValue
    )
}


/**
 * Unlike toProduct, the store and delivery flags here also need stock in that channel: strategy 2
 * with stock 0 gives isBuyableInStore false. The image URL is built from productLabel.
 */
fun toBundleItem(productAPI: ProductDetailApi, productLabel: String?): BundleProduct {
    return BundleProduct(
        productId =  productAPI.productUid,
        label = productAPI.label,
        urlImage = UrlEncoder.normalize(productLabel),
        commercialPrice = productAPI.commercialPrice,
        isOnlyBuyableInStore =  productAPI.productStoreStrategies.contains(3),
        isBuyableInStore =  productAPI.productStoreStrategies.contains(2) && productAPI.stock > 0,
        isDeliverable = productAPI.productStoreStrategies.contains(1) && productAPI.deliveryStock.toInt() > 0
    )
}
