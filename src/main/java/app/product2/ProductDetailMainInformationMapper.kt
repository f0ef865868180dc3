/*
 * Builds the main-information view model for a product detail screen from the full
 * ProductDetailViewModel by copying a subset of its fields one to one. Only two fields take a new
 * name on the way: brandId becomes brand and brandClickable becomes isClickableBrand.
 */
package app.product2

/**
 * Build a [ProductDetailMainInformationViewModel] from a [ProductDetailViewModel].
 * @param productDetail [ProductDetailViewModel] the object to map
 * @return [ProductDetailMainInformationViewModel] the mapped object
 */
fun toMainInformationViewModel(productDetail: ProductDetailViewModel): ProductDetailMainInformationViewModel {
    // The ecotax map is copied into a new LinkedHashMap in the source map's iteration order, so a
    // later change to either map does not reach the other, while quantityPriceList is passed as
    // the same list object.
    return ProductDetailMainInformationViewModel(
        id = productDetail.id,
        name = productDetail.name,
        brand = productDetail.brandId,
        priceHT = productDetail.priceHT,
        commercialPriceHT = productDetail.commercialPriceHT,
        salesUnity = productDetail.salesUnity,
        isDestocking = productDetail.isDestocking,
        isOnlyBuyableInStore = productDetail.isOnlyBuyableInStore,
        ecoPart = productDetail.ecoPart,
        commercialFactor = productDetail.commercialFactor,
        commercialUnity = productDetail.commercialUnity,
        activityDomain = productDetail.activityDomain,
        priceBeforeDiscountHT = productDetail.priceBeforeDiscountHT,
        quantityPriceList = productDetail.quantityPriceList,
        priceType = productDetail.priceType,
        isClickableBrand = productDetail.brandClickable,
        brandCode = productDetail.brandCode,
        ecoTaxes = LinkedHashMap<String, Float?>(productDetail.ecotaxes)
    )
}
