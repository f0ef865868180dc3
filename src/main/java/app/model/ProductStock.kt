/*
 * Pairs a product's in-store and delivery stock counts for one product.
 */
package app.model

data class ProductStock(val productId: String, val stockInStore: Int, val stockDelivery: Int) {
    /**
     * True only when the two counts sum to zero, e.g. 0 and 0.
     */
    fun isOutOfStock() = (stockDelivery + stockInStore) == 0
}
