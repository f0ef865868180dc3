/*
 * Fetches one order's detail by passing the id to WorkSiteFilterApi and returns its Single
 * unchanged.
 */
package order.repository

import app.api.WorkSiteFilterApi
import app.model.OrderDetail
import data.remote.DetailService
import io.reactivex.Single

class DistantOrderDetailRepository(private val orderSource: WorkSiteFilterApi) : DetailService {
    override fun getOrder(id: String): Single<OrderDetail> {
        return orderSource.getOrder(id)
    }
}
