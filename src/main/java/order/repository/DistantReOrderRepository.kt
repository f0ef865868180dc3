/*
 * Requests a reorder of an order at a store through FeatureApi and passes the Boolean Single
 * through unchanged.
 */
package order.repository

import app.api.FeatureApi
import data.remote.StockCheckService
import io.reactivex.Single

class DistantReOrderRepository(private val reOrderSource: FeatureApi) : StockCheckService {
    override fun reOrder(orderId: String, storeId: Int): Single<Boolean> {
        return reOrderSource.reOrder(orderId, storeId)
    }
}
