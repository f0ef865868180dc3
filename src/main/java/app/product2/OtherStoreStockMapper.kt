/*
 * Maps one other-store stock record to its view model, adding the opening hours, location and
 * distance that the caller supplies.
 */
package app.product2

import android.location.Location
import app.model.ProductStockOtherStore

fun toOtherStoreStockViewModel(
    productStockOtherStore: ProductStockOtherStore,
    openingHours: String,
    storeLocation: Location,
    distance: Float,
): ProductDetailStockOtherStoreViewModel {
    // The stock fields go in by position, so their order must match the view model's constructor.
    return with(productStockOtherStore) {
        ProductDetailStockOtherStoreViewModel(
            id,
            productId,
            storeId,
            unit,
            stock,
            label,
            openingHours,
            storeLocation = storeLocation,
            distance = distance,
        )
    }
}
