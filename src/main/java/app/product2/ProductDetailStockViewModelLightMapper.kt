/*
 * Builds the light stock view model from a stock record and the product's unit names. Collection
 * and delivery each get a label by the same rule, and each uses its own count to choose between
 * plural and singular.
 */
package app.product2

import app.model.ProductStock

fun createStockViewModelLight(
    productStock: ProductStock,
    productDetail: ProductDetailViewModel
): ProductDetailStockViewModelLight {
    return with(productStock) {
        // stockInStore fills the stockCollection field by position.
        ProductDetailStockViewModelLight(
            stockInStore,
            stockDelivery,
            stockCollectionUnityLabel =
            when {
                // A plural is used only when the count is above one. Storage units win over sales
                // units, so a set storageUnity is picked even where salesUnityPlural would fit the
                // count.
                productDetail.storageUnityPlural.isNullOrBlank().not()
                        && stockInStore > 1 -> {
                    productDetail.storageUnityPlural
                }

                productDetail.storageUnity.isNullOrBlank().not() -> {
                    productDetail.storageUnity
                }

                productDetail.salesUnityPlural.isNullOrBlank().not()
                        && stockInStore > 1 -> {
                    productDetail.salesUnityPlural
                }

                // Example: with count 1, storageUnityPlural set and storageUnity blank, both
                // plural cases fail and salesUnity is used. If salesUnity is blank too, the label
                // is empty.
                productDetail.salesUnity.isNullOrBlank().not() -> {
                    productDetail.salesUnity
                }

                else -> {
                    ""
                }
            },
            stockDeliveryUnityLabel =
            when {
                // Same order as above, but keyed on stockDelivery.
                productDetail.storageUnityPlural.isNullOrBlank().not()
                        && stockDelivery > 1 -> {
                    productDetail.storageUnityPlural
                }

                productDetail.storageUnity.isNullOrBlank().not() -> {
                    productDetail.storageUnity
                }

                productDetail.salesUnityPlural.isNullOrBlank().not()
                        && stockDelivery > 1 -> {
                    productDetail.salesUnityPlural
                }

                productDetail.salesUnity.isNullOrBlank().not() -> {
                    productDetail.salesUnity
                }

                else -> {
                    ""
                }
            },
        )
    }
}
