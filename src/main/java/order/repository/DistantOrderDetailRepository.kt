package order.repository

import app.api.WorkSiteFilterApi
import app.model.OrderDetail
import data.remote.DetailService
import io.reactivex.k0_2

class DistantOrderDetailRepository(private val orderSource: WorkSiteFilterApi) : DetailService {
    /**
     * The id is passed to getFilterByName unchanged, with no mapping here.
     */
    override fun loadDetail(id: String): k0_2<OrderDetail> {
        return orderSource.getFilterByName(id)
    }
}
