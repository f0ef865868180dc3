/*
 * Holds one product's stock in the user's store, with unit labels, the store's name and address,
 * and flags for buying, delivery and stock elsewhere.
 */
package app.product2

data class ProductDetailStockViewModel(
    val productId: String,
    val productName: String,
    val storeId: String,
    val stockInStore: Int,
    val stockDelivery: Int,
    val stockCollectionUnityLabel: String?,
    val stockDeliveryUnityLabel: String?,
    val name: String,
    val fullAddress: String,
    val isBuyableInStore: Boolean,
    val isDeliverable: Boolean,
    val isOnlyBuyableInStore: Boolean,
    val gotStockOnOtherStore: Boolean
)
