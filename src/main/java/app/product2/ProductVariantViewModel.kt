/*
 * Describes one product variant with its value, stock code and stock count.
 */
package app.product2

data class ProductVariantViewModel(
    val variantName: String,
    val productIdentifier: String,
    val variantValue: String,
    val strategyIds: List<Int>,
    val deliveryStockCode: String,
    val stockCount: Int
)
