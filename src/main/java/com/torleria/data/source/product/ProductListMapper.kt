package com.torleria.data.source.product

import app.model.ProductStrategy
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductApi
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Turns a search response into one list, one entry per hit, kept in hit order.
 */
internal object ProductListMapper :
    (ApiResponse<SearchProductApi>) -> SingleSource<out List<ProductStrategy>> {
    override fun invoke(searchProductAPI: ApiResponse<SearchProductApi>): SingleSource<out List<ProductStrategy>> {
        return searchProductAPI.data.hitsData.hitsList.map { productData ->
            val source = productData.source!!
            ProductStrategy(
                productUid = source.productUidValue,
                productStrategies = source.productStoreStrategies,
                deliveryStock = source.deliveryStock,
                stock = source.stockValue
            )
        }.toList().let { productList -> Single.just(productList) }
    }
}
