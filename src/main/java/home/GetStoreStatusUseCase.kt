/*
 * One read of the store's happy hours offer, delivered as a Single.
 */
package home

import app.model.HappyHoursOffer
import io.reactivex.Single

/** The happy hours offer of the customer's store (StoreStatusRepository). */
interface GetStoreStatusUseCase {
    val storeStatus: Single<HappyHoursOffer?>
}
