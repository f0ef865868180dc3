package app.product2

import app.model.ProductStock
import app.model.StoreUser
import java.util.Locale

/**
 * Builds the stock view for the user's store; name and city are uppercased using the device's
 * default locale.
 */
fun createStockViewModel(
    storeUser: StoreUser,
    productStock: ProductStock,
    productDetail: ProductDetailViewModel,
    gotStockOnOtherStore: Boolean
): ProductDetailStockViewModel {
    return with(productStock) {
        ProductDetailStockViewModel(
            productIdAlias,
            productDetail.productName,
            storeUser.storeIdValue.toString(),
            stockInStoreAlias,
            stockDeliveryAlias,
            stockCollectionUnityLabel =
            when {
                // Storage units take priority over sales units; a plural applies only above 1, so
                // stock 0 or 1 takes the singular.
                productDetail.storageUnityPluralValue.isNullOrBlank().not() && stockInStoreAlias > 1 -> {
                    productDetail.storageUnityPluralValue
                }

                // A non-blank storage singular beats a sales plural, e.g. stock 5 with both set
                // yields the storage singular.
                productDetail.storageUnityValue.isNullOrBlank().not() -> {
                    productDetail.storageUnityValue
                }

                productDetail.salesUnityPluralValue.isNullOrBlank().not()
                        && stockInStoreAlias > 1 -> {
                    productDetail.salesUnityPluralValue
                }

                // Blank or null values are skipped, and the label falls back to "", never null.
                productDetail.salesUnityValue.isNullOrBlank().not() -> {
                    productDetail.salesUnityValue
                }

                else -> {
                    ""
                }
            },
            stockDeliveryUnityLabel =
            when {
                // Same order as the collection label, judged against the delivery count instead.
                productDetail.storageUnityPluralValue.isNullOrBlank().not() && stockDeliveryAlias > 1 -> {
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
            storeUser.storeNameValue.uppercase(Locale.getDefault()),
            storeUser.addressValue + "\n " + storeUser.zipCode +
                    " " + storeUser.cityValue.uppercase(Locale.getDefault()),
            productDetail.isBuyableInStoreValue,
            productDetail.isDeliverableValue,
            productDetail.isOnlyBuyableInStoreValue,
            gotStockOnOtherStore
        )
    }
}
