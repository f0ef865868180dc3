/*
 * Given a PDBService, starts the request for the last visited products and returns the pending
 * response wrapped in ApiResponse.
 */
package com.torleria.data.source.product

import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.ProductAPI
import io.reactivex.SingleSource

internal object ProductListFetcher : Function1<PDBService, SingleSource<ApiResponse<List<ProductAPI>>>> {
    override fun invoke(service: PDBService) =
        service.getLastVisitedProducts()
}
