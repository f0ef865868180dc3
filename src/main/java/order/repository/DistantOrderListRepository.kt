/*
 * Serves order lists by passing the refresh flag to WorkSiteFilterApi.
 */
package order.repository

import androidx.paging.PagingSource
import app.api.WorkSiteFilterApi
import app.model.SealedBase
import data.remote.ProductPagingService
import io.reactivex.Single

internal class DistantOrderListRepository(
    private val orderSource: WorkSiteFilterApi
): ProductPagingService {
    /**
     * Returns the whole list at once through a Single.
     */
    override fun loadProducts(refresh: Boolean): Single<List<SealedBase>> {
        return orderSource.getOrderList(refresh)
    }

    /**
     * Returns a PagingSource so the list can be loaded in pages.
     */
    override fun getPagedProducts(refresh: Boolean): PagingSource<Int, SealedBase> {
        return orderSource.getFilterPages(refresh)
    }
}
