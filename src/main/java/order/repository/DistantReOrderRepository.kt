package order.repository

import app.api.FeatureApi
import data.remote.StockCheckService
import io.reactivex.k0_2

class DistantReOrderRepository(private val reOrderSource: FeatureApi) : StockCheckService {
    /**
     * The stock answer is whatever isFeatureEnabled returns for the same orderId and quantity.
     */
    override fun checkStock(orderId: String, quantity: Int): k0_2<Boolean> {
        return reOrderSource.isFeatureEnabled(orderId, quantity)
    }
}
