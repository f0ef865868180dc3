/*
 * Last step of a filtered search. It writes the requested sort and online flag onto the search
 * response, then either fetches images for the hits and maps them with SearchResultMapLambda, or
 * returns an empty state straight away.
 */
package com.torleria.data.source.product

import app.model.ProductListState
import app.model.ProductSortOrder

import com.torleria.data.model.web.StoreOfferProductListResponse
import com.torleria.data.model.web.ProductMapper
import com.torleria.data.model.web.buildFilters

import io.reactivex.Single
import io.reactivex.SingleSource

internal class SearchFilterLambda(
    private val sortToApply: String,
    private val onlyOnline:Boolean,
    private val productSourceApi: ProductSourceAPI,
    private val filterSort: ProductSortOrder?
) : (StoreOfferProductListResponse) -> SingleSource<out ProductListState> {
    override fun invoke(searchProductAPI: StoreOfferProductListResponse):
            SingleSource<out ProductListState> {

        // This changes the response in place, and SearchResultMapLambda receives this same object,
        // so it sees the values set here.
        searchProductAPI.search.sort = sortToApply
        searchProductAPI.search.onlyOnline = onlyOnline
        val productList = searchProductAPI.search.response.hitsData.productAPIList
        // An empty hit list skips the image request entirely, and the empty state still takes the
        // requested online flag.
        if (productList.isNotEmpty()) {
            return productSourceApi.fetchProductListImages(productList)
                .map(SearchResultMapLambda(searchProductAPI))
        } else {
            // No products: empty state that still carries the returned facets
            return Single.just(
                ProductListState(
                    0,
                    emptyList(),
                    buildFilters(searchProductAPI.search),
                    filterSort ?: ProductSortOrder.DEFAULT,
                    onlyOnline,
                    null
                )
            )
        }
    }
}
