package order.repository

import app.api.FeatureApi
import data.remote.StockCheckService
import io.reactivex.Single

class DistantReOrderRepository(private val reOrderSource: FeatureApi) : StockCheckService {
    /**
     * The stock answer is whatever isFeatureEnabled returns for the same orderId and quantity.
     */
    override fun checkStock(orderId: String, quantity: Int): Single<Boolean> {
        return reOrderSource.isFeatureEnabled(orderId, quantity)
    }
}
