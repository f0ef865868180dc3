/*
 * Exposes the store's Brand as one Single, read once per subscription.
 */
package home

import app.model.Brand
import io.reactivex.Single

/**
 * The brands of the customer's store: its partners, its brands and those promoted on the home tab.
 */
interface GetStoreDetailsUseCase {
    val storeDetails: Single<Brand>
}
