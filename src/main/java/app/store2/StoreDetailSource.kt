/*
 * Implements GetStoreDetailUseCase by passing the store id unchanged to OrderApi.getTracking and
 * returning its result.
 */
package app.store2

import app.api.OrderApi
import app.usecase.GetStoreDetailUseCase

class StoreDetailSource(
    private val storeSource: OrderApi
) : GetStoreDetailUseCase {

    override fun fetchStoreDetail(storeId: Int) = storeSource.getTracking(storeId)
}
