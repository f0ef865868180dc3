/*
 * Holds collection and delivery stock counts with their unit labels.
 */
package app.product2

data class ProductDetailStockViewModelLight(
    val stockCollection: Int,
    val stockDelivery: Int,
    val stockCollectionUnityLabel: String?,
    val stockDeliveryUnityLabel: String?
)
