/*
 * Converts product data into cart and analytics models. toAddProductToCartViewModel builds an
 * AddProductToCartViewModel from a product detail and an optional colour, and toCartItem turns
 * that model into an AnalyticsProduct, reporting the earlier note argument as variant.
 */
package app.product2

import app.model.AnalyticsProduct
import com.torleria.viewmodel.home.BaseRangeViewModel
import com.torleria.viewmodel.product.AddProductToCartViewModel
import ui.productcolor.ProductColorUIModel

/**
 * The four category levels are read from map keys 1 to 4. A null map or a missing key leaves that
 * level null, so a map holding only key 2 fills categoryTwo alone.
 */
fun toCartItem(
    addProductToCartViewModel: AddProductToCartViewModel,
    categoryRangeMap: Map<Int, BaseRangeViewModel>?,
    quantity: Int = 1
): AnalyticsProduct =
    AnalyticsProduct(
        id = addProductToCartViewModel.id,
        name = addProductToCartViewModel.name,
        category = categoryRangeMap?.get(1)?.label,
        categoryTwo = categoryRangeMap?.get(2)?.label,
        categoryThree = categoryRangeMap?.get(3)?.label,
        categoryFour = categoryRangeMap?.get(4)?.label,
        variant = addProductToCartViewModel.variantValue,
        brand = addProductToCartViewModel.brand,
        price = addProductToCartViewModel.priceHT,
        quantity = quantity
    )

/**
 * salesUnity falls back to storageUnity and then to an empty string, so a null salesUnity with
 * storageUnity "m2" gives "m2". A null productColor leaves all three colour codes null.
 */
fun toAddProductToCartViewModel(
    productDetail: ProductDetailViewModel,
    productColor: ProductColorUIModel?,
    from: String,
    note: String?
): AddProductToCartViewModel = AddProductToCartViewModel(
    id = productDetail.id,
    name = productDetail.name,
    priceHT = productDetail.priceHT,
    isOnlyBuyableInStore = productDetail.isOnlyBuyableInStore,
    isBuyableInStore = productDetail.isBuyableInStore,
    isDeliverable = productDetail.isDeliverable,
    salesUnity = productDetail.salesUnity ?: productDetail.storageUnity ?: "",
    commercialUnity = productDetail.commercialUnity,
    commercialFactor = productDetail.commercialFactor,
    storageUnity = productDetail.storageUnity ?: "",
    conversionFactor = productDetail.salesFactor,
    isTintable = productDetail.isTintable,
    insQualityCode = productColor?.codeColor,
    insPaintCode = productColor?.name,
    userSessionHexCode = productColor?.codeHexa,
    from = from,
    isVariant = productDetail.isVariant,
    variantSort = productDetail.variantSort,
    variantCode = productDetail.variantCode,
    categoryId = productDetail.categoryId,
    brand = productDetail.brandId,
    brandCode = productDetail.brandCode,
    variantValue = note
)
