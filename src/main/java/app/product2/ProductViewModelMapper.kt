package app.product2

import app.model.Product

/**
 * Create the product viewmodel from the data model
 * @param product : [Product]
 * @return [StoreProductViewModel]
 */
fun toProductViewModel(product: Product): StoreProductViewModel {
    // A null brand image URL is turned into an empty string, so brandUrlImage is never null here.
    // isAvailable comes from the product's isHasStock flag rather than an availability field. All
    // other fields are passed across unchanged under matching or suffixed names.
    return StoreProductViewModel(
        productId = product.id,
        productUrlImage = product.imageUrl,
        productName = product.name,
        category = product.category,
        priceHT = product.priceHT,
        commercialPriceHT= product.commercialPriceHT,
        commercialFactorValue = product.commercialFactorValue,
        commercialUnityValue = product.commercialUnityValue,
        salesUnityValue = product.salesUnityValue,
        storageUnityValue = product.storageUnity,
        priceBeforeDiscountHT = product.priceBeforeDiscountHT,
        quantityPriceList = product.quantityPriceList,
        isDestocking = product.isDestocking,
        brandUrlImage = product.brandImageUrl ?: "",
        brandName = product.brand,
        brandCode = product.brandCode,
        isAvailable = product.isHasStock,
        isBuyableInStore = product.isBuyableInStore,
        isDeliverable = product.isDeliverable,
        isOnlyBuyableInStore = product.isOnlyBuyableInStore,
        priceType = product.priceType,
        conversionFactor= product.conversionFactor,
        isTintable = product.isTintable,
        isVariant = product.isVariant,
        variantSort = product.variantSort,
        variantCode = product.variantCode,
        variantAvailable = product.variantAvailable
    )
}
