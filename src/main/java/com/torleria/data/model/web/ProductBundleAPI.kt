/*
 * Turns product API payloads into app models. ProductBundleAPI carries the optional super-bundle
 * and bundle lists, and the top-level functions build Product, BundleProduct and
 * SuperBundleConditions from their API forms. createProductBundle then joins rules and
 * super-bundle data into one BundleParent. In productStoreStrategies, code 1 sets the delivery
 * flag, 2 the in-store flag and 3 the store-only flag.
 */
package com.torleria.data.model.web

import app.model.BundleParent
import app.model.BundleProduct
import app.model.Product
import app.model.SuperBundleConditions
import app.model.SuperBundleModel
import app.model.SurfaceType
import app.url.UrlNormalizer
import com.google.gson.annotations.SerializedName
import com.torleria.data.model.web.ProductMapper.isTrueValue
import com.torleria.data.model.web.ProductMapper.isYes
import com.torleria.data.model.web.ProductMapper.toPromotionType

data class ProductBundleAPI(

    // ---- Propriétés API ----

    @SerializedName("super_bundles")  val superBundles: List<SuperBundle>?,
    @SerializedName("bundles")        val bundles:      List<BundleAPI>?,
)


/**
 * A null rule list becomes empty, so bundleProducts is never null; the super-bundle products and
 * their conditions are wrapped together in one SuperBundleModel.
 */
fun createProductBundle(
    rules: List<BundleProduct>?,
    superBundleList: List<Product>,
    superBundleConditions: List<SuperBundleConditions>
): BundleParent {
    return BundleParent(
        bundleProducts = rules ?: emptyList(),
        superBundles = SuperBundleModel(superBundleList, superBundleConditions)
    )
}

/**
 * Expects at least one categoryId, since only the first element is read.
 */
fun toProduct(productAPI: ProductDetailAPI, productLabel: String?, imgCategorie: String?) : Product {
    // The first sixteen arguments are positional, so their order must match Product's constructor.
    // A missing packaging unit or conversion factor defaults to 1, and null quantityPrices give an
    // empty list of quantity-to-price pairs. hasStock adds both stocks, so stock 0 and
    // deliveryStock 3 gives true.
    return Product(
        productAPI.productUid,
        UrlNormalizer.normalize(imgCategorie),
        productAPI.label,
        productAPI.categoryId[0],
        productAPI.price,
        productAPI.commercialPrice,
        productAPI.packagingCommercialUnit?.toFloat() ?: 1.0f,
        productAPI.commercialUnit,
        productAPI.salesUnit,
        productAPI.storageUnit,
        productAPI.priceBeforeDiscount,
        productAPI.quantityPrices?.asSequence()?.map { it.quantity to it.price }?.toMutableList() ?: ArrayList(),
        false,
        UrlNormalizer.normalize(productLabel),
        productAPI.brand,
        productAPI.brandCode,
        hasStock = productAPI.stock + productAPI.deliveryStock.toInt() > 0,
        isBuyableInStore = productAPI.productStoreStrategies.contains(2),
        isDeliverable = productAPI.productStoreStrategies.contains(1),
        isOnlyBuyableInStore = productAPI.productStoreStrategies.contains(3),
        priceType = productAPI.priceType.toPromotionType(),
        conversionFactor = productAPI.conversionFactor?.toFloat() ?: 1f,
        isTintable = productAPI.tintable.isYes(),
        isVariant = isTrueValue(productAPI.isVariant),
        variantSort = productAPI.variantSort,
        variantCode = productAPI.variantCode,
        variantAvailable = productAPI.variantData?.map { toVariant(it) },
        isRoomvo = productAPI.isRoomvo,
        roomvoType = if(productAPI.roomvoType == null) SurfaceType.UNKNOWN else SurfaceType.fromStringType(productAPI.roomvoType)
        )
}

/**
 * Copies each condition field one to one, with no conversion.
 */
fun toSuperBundleCondition(superConditionsAPI: SuperBundleConditionAPI) : SuperBundleConditions {
    return SuperBundleConditions(
        id = superConditionsAPI.id,
        superBundleId = superConditionsAPI.superBundleId,
        label = superConditionsAPI.label,
        code = superConditionsAPI.code,
        beginAt = superConditionsAPI.beginAt,
        endAt = superConditionsAPI.endAt,
        discount = superConditionsAPI.discount,
        triggerType = superConditionsAPI.triggerType,
        triggerValue =  superConditionsAPI.triggerValue
    )
}


/**
 * Unlike toProduct, availability here also depends on stock: in-store needs strategy 2 and stock
 * above 0, delivery needs strategy 1 and deliveryStock above 0, while store-only ignores stock.
 * productLabel becomes the normalized image URL.
 */
fun toBundleItem(productAPI: ProductDetailAPI, productLabel: String?): BundleProduct {
    return BundleProduct(
        id =  productAPI.productUid,
        name = productAPI.label,
        imageUrl = UrlNormalizer.normalize(productLabel),
        commercialPriceHT = productAPI.commercialPrice,
        isOnlyBuyableInStore =  productAPI.productStoreStrategies.contains(3),
        isBuyableInStore =  productAPI.productStoreStrategies.contains(2) && productAPI.stock > 0,
        isDeliverable = productAPI.productStoreStrategies.contains(1) && productAPI.deliveryStock.toInt() > 0
    )
}
