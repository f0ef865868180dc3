package app.product2

import app.model.AnalyticsProduct
import com.torleria.viewmodel.home.BaseRangeViewModel
import com.torleria.viewmodel.product.AddProductToCartViewModel
import ui.productcolor.ProductColorUIModel

/**
 * Category levels come from map keys 1 to 4. A null map or a missing key leaves that level null
 * instead of failing. Quantity defaults to one unit.
 */
fun toCartItem(
    addProductToCartViewModel: AddProductToCartViewModel,
    categoryRangeMap: Map<Int, BaseRangeViewModel>?,
    quantity: Int = 1
): AnalyticsProduct =
    AnalyticsProduct(
        productCode = addProductToCartViewModel.id,
        productName = addProductToCartViewModel.name,
        category = categoryRangeMap?.get(1)?.label,
        category2 = categoryRangeMap?.get(2)?.label,
        category3 = categoryRangeMap?.get(3)?.label,
        category4 = categoryRangeMap?.get(4)?.label,
        variant = addProductToCartViewModel.variant,
        brand = addProductToCartViewModel.brand,
        price = addProductToCartViewModel.price,
        quantity = quantity
    )

/**
 * The sales unit falls back to the storage unit, then to an empty string, so it is never null. The
 * storage unit alone falls back to empty. With no color given, the three tint fields stay null.
 */
fun toAddProductToCartViewModel(
    productDetail: ProductDetailViewModel,
    productColor: ProductColorUIModel?,
    from: String,
    note: String?
): AddProductToCartViewModel = AddProductToCartViewModel(
    id = productDetail.productId,
    name = productDetail.productName,
    priceHT = productDetail.priceHTAmount,
    isOnlyBuyableInStore = productDetail.isOnlyBuyableInStoreValue,
    isBuyableInStore = productDetail.isBuyableInStoreValue,
    isDeliverable = productDetail.isDeliverableValue,
    salesUnity = productDetail.salesUnityValue ?: productDetail.storageUnityValue ?: "",
    commercialUnity = productDetail.commercialUnity,
    commercialFactor = productDetail.commercialFactor,
    storageUnity = productDetail.storageUnityValue ?: "",
    salesFactor = productDetail.salesFactorValue,
    isTintable = productDetail.isTintable,
    insQualityCode = productColor?.codeColorAlt,
    insPaintCode = productColor?.nameAlt,
    userSessionHexCode = productColor?.codeHexaAlt,
    from = from,
    isVariant = productDetail.isVariant,
    variantSort = productDetail.variantSort,
    variant = productDetail.variantCode,
    brand = productDetail.brandName,
    brandId = productDetail.brandId,
    brandCode = productDetail.brandCode,
    note = note
)
