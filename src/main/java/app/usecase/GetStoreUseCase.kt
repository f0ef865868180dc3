/*
 * Exposes the store list as a property holding a Single.
 */
package app.usecase

import app.model.Store
import io.reactivex.Single

/** The list of all stores (StoreListSource). */
interface GetStoreUseCase {
    val store: Single<List<Store>>
}
