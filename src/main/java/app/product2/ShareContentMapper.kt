/*
 * Builds share content by copying eight fields from an already-mapped ProductDetailViewModel. The
 * attribute list and image URL come from the caller and pass through unchanged, nulls included.
 */
package app.product2

fun toShareContent(
        productDetail: ProductDetailViewModel,
        attributeList: List<ProductDetailAttributeViewModel>?,
        imageUrl: String?,
) = ProductShareContentViewModel(
        id = productDetail.id,
        name = productDetail.name,
        priceHT = productDetail.priceHT,
        salesUnity = productDetail.salesUnity,
        salesUnityPlural = productDetail.salesUnityPlural,
        technicalInformation = productDetail.technicalInformation,
        priceBeforeDiscountHT = productDetail.priceBeforeDiscountHT,
        quantityPriceList = productDetail.quantityPriceList,
        attributeList = attributeList,
        imageUrl = imageUrl
)
