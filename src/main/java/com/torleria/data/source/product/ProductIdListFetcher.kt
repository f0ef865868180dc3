/*
 * Fetches strategy and stock data for several products in one request. The ids get the store
 * suffix through withStoreSuffix, the id count is the second argument, and ProductListMapper
 * converts the response.
 */
package com.torleria.data.source.product

import app.model.ProductStrategy
import com.torleria.data.PDBService
import io.reactivex.SingleSource

internal class ProductIdListFetcher(
    private val productIdList: List<String>,
    private val storeId: Int
) :
    (PDBService) -> SingleSource<out List<ProductStrategy>> {
    override fun invoke(service: PDBService): SingleSource<out List<ProductStrategy>> {
        return service.getProductDetail(
            withStoreSuffix(productIdList, storeId),
            (productIdList.size)
        ).flatMap(ProductListMapper)
    }
}
