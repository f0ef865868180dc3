package app.product2

import android.location.Location

/**
 * Class that define stock for other store of a product from a product detail
 * @param id stock id
 * @param productId product id
 * @param storeId store id to get the stock
 */
data class ProductDetailStockOtherStoreViewModel(
    val id: Int,
    val productId: Int,
    val storeId: Int,
    val unit: String?,
    val stock: Int,
    val label: String,
    val openingHours: String,
    val storeLocation: Location,
    val distance: Float = 0.0F //in meters
) {
    /**
     * distance is in meters and defaults to 0 when not supplied, so 0 cannot separate a store at
     * zero distance from an unmeasured one.
     */
    override fun toString(): String {
        return "ProductDetailStockOtherStoreViewModel(id=$id, productId=$productId, storeId=$storeId, " +
                "unit=$unit, stock=$stock, label=$label, openingHours=$openingHours, storeLocation=$storeLocation, " +
                "distance=$distance)"
    }
}
