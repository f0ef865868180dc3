package app.product2

import app.model.ProductStock

/**
 * Label rules match createStockViewModel and should change together with it.
 */
fun createStockViewModelLight(
    productStock: ProductStock,
    productDetail: ProductDetailViewModel
): ProductDetailStockViewModelLight {
    return with(productStock) {
        ProductDetailStockViewModelLight(
            stockInStoreAlias,
            stockDeliveryAlias,
            stockCollectionUnityLabel =
            when {
                // Storage units come first; the plural applies only above 1, so stock 0 or 1 uses
                // the singular.
                productDetail.storageUnityPluralValue.isNullOrBlank().not()
                        && stockInStoreAlias > 1 -> {
                    productDetail.storageUnityPluralValue
                }

                // A non-blank storage singular wins even when a sales plural is set and stock
                // exceeds 1.
                productDetail.storageUnityValue.isNullOrBlank().not() -> {
                    productDetail.storageUnityValue
                }

                productDetail.salesUnityPluralValue.isNullOrBlank().not()
                        && stockInStoreAlias > 1 -> {
                    productDetail.salesUnityPluralValue
                }

                // With every unit blank or null, the label becomes "", never null.
                productDetail.salesUnityValue.isNullOrBlank().not() -> {
                    productDetail.salesUnityValue
                }

                else -> {
                    ""
                }
            },
            stockDeliveryUnityLabel =
            when {
                // Same order, but judged against the delivery count.
                productDetail.storageUnityPluralValue.isNullOrBlank().not()
                        && stockDeliveryAlias > 1 -> {
                    productDetail.storageUnityPluralValue
                }

                productDetail.storageUnityValue.isNullOrBlank().not() -> {
                    productDetail.storageUnityValue
                }

                productDetail.salesUnityPluralValue.isNullOrBlank().not()
                        && stockDeliveryAlias > 1 -> {
                    productDetail.salesUnityPluralValue
                }

                productDetail.salesUnityValue.isNullOrBlank().not() -> {
                    productDetail.salesUnityValue
                }

                else -> {
                    ""
                }
            },
        )
    }
}
