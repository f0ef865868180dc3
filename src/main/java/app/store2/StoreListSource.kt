/*
 * Exposes OrderApi's pendingOrders Single as the store list, and the getter reads that property
 * again on every access.
 */
package app.store2

import app.api.OrderApi
import app.model.Store
import app.usecase.GetStoreUseCase
import io.reactivex.Single

class StoreListSource(
    private val storeSource: OrderApi
) : GetStoreUseCase {

    override val store: Single<List<Store>>
        get() = storeSource.pendingOrders
}
