/*
 * Implements ChangeStoreUseCase by forwarding each call straight to the injected OrderApi, with no
 * caching, mapping or error handling of its own.
 */
package app.store2

import app.api.OrderApi
import app.usecase.ChangeStoreUseCase

class StoreDataSource(
    private val storeSource: OrderApi
) : ChangeStoreUseCase {

    override fun fetchCurrentUser() = storeSource.orderStatus

    override fun fetchStores() = storeSource.pendingOrders

    override fun isStoreFavorite(storeId: Int) = storeSource.isOrderCancellable(storeId)
}
