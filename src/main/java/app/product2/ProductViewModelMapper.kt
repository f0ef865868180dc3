package app.product2

import app.model.Product

/**
 * Create the product viewmodel from the data model
 * @param product : [Product]
 * @return [StoreProductViewModel]
 */
fun toProductViewModel(product: Product): StoreProductViewModel {
    // A null brand image URL is turned into an empty string, so brandUrlImage is never null here.
    // hasStock comes from the product's stock flag. All
    // other fields are passed across unchanged.
    return StoreProductViewModel(
        id = product.id,
        imageUrl = product.imageUrl,
        name = product.name,
        categoryId = product.category,
        priceHT = product.priceHT,
        commercialPriceHT= product.commercialPriceHT,
        commercialFactor = product.commercialFactor,
        commercialUnity = product.commercialUnity,
        salesUnity = product.salesUnity,
        storageUnity = product.storageUnity,
        priceBeforeDiscountHT = product.priceBeforeDiscountHT,
        quantityPriceList = product.quantityPriceList,
        isDestocking = product.isDestocking,
        brandImageUrl = product.brandImageUrl ?: "",
        brand = product.brand,
        brandCode = product.brandCode,
        hasStock = product.hasStock,
        isBuyableInStore = product.isBuyableInStore,
        isDeliverable = product.isDeliverable,
        isOnlyBuyableInStore = product.isOnlyBuyableInStore,
        priceType = product.priceType,
        conversionFactor= product.conversionFactor,
        isTintable = product.isTintable,
        isVariant = product.isVariant,
        variantSort = product.variantSort,
        variantCode = product.variantCode,
        variantProducts = product.variantAvailable
    )
}
