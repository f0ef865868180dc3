/*
 * Builds the full stock view model for one product in the user's store. It combines the stock
 * record, the product details, the store user and the other-store flag the caller passes in. Unit
 * labels follow the storage-before-sales, plural-above-one rule of the light mapper. The store
 * name and city are uppercased in the device's default locale. The address is the street, then a
 * newline and a space, then the zip code and city.
 */
package app.product2

import app.model.ProductStock
import app.model.StoreUser
import java.util.Locale

fun createStockViewModel(
    storeUser: StoreUser,
    productStock: ProductStock,
    productDetail: ProductDetailViewModel,
    gotStockOnOtherStore: Boolean
): ProductDetailStockViewModel {
    return with(productStock) {
        // Most arguments are positional, so their order must follow the view model's constructor.
        // The store id comes from storeUser, not from the stock record.
        ProductDetailStockViewModel(
            productId,
            productDetail.name,
            storeUser.id.toString(),
            stockInStore,
            stockDelivery,
            stockCollectionUnityLabel =
            when {
                // Example: stockInStore 2 with storageUnityPlural set gives that plural.
                // stockInStore 1 falls to storageUnity, or on to salesUnity when both storage
                // names are blank.
                productDetail.storageUnityPlural.isNullOrBlank().not() && stockInStore > 1 -> {
                    productDetail.storageUnityPlural
                }

                productDetail.storageUnity.isNullOrBlank().not() -> {
                    productDetail.storageUnity
                }

                productDetail.salesUnityPlural.isNullOrBlank().not()
                        && stockInStore > 1 -> {
                    productDetail.salesUnityPlural
                }

                productDetail.salesUnity.isNullOrBlank().not() -> {
                    productDetail.salesUnity
                }

                else -> {
                    ""
                }
            },
            stockDeliveryUnityLabel =
            when {
                // This label is chosen from stockDelivery alone, so it can differ in number from
                // the collection label.
                productDetail.storageUnityPlural.isNullOrBlank().not() && stockDelivery > 1 -> {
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
            storeUser.name.uppercase(Locale.getDefault()),
            storeUser.address + "\n " + storeUser.zipCode +
                    " " + storeUser.city.uppercase(Locale.getDefault()),
            productDetail.isBuyableInStore,
            productDetail.isDeliverable,
            productDetail.isOnlyBuyableInStore,
            gotStockOnOtherStore
        )
    }
}
