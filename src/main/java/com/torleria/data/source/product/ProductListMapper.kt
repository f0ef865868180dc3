/*
 * Maps every search hit, in order, to a ProductStrategy holding its id, store strategies, delivery
 * stock and stock, and returns the list as an already-completed Single.
 */
package com.torleria.data.source.product

import app.model.ProductStrategy
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductAPI
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ProductListMapper :
    (ApiResponse<SearchProductAPI>) -> SingleSource<out List<ProductStrategy>> {
    override fun invoke(searchProductAPI: ApiResponse<SearchProductAPI>): SingleSource<out List<ProductStrategy>> {
        // One hit with a null source throws and fails the whole Single rather than skipping that
        // hit; an empty hit list yields an empty list.
        return searchProductAPI.data.hitsData.productAPIList.map { productData ->
            val source = productData.source!!
            ProductStrategy(
                productID = source.productUid,
                productStrategy = source.productStoreStrategies,
                deliveryStock = source.deliveryStock,
                stock = source.stock
            )
        }.toList().let { productList -> Single.just(productList) }
    }
}
