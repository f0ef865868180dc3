/*
 * Once brand and product images arrive as a pair, builds the ProductListState from the stored
 * response's search section via toProductList.
 */
package com.torleria.data.source.product

import app.model.BrandImage
import app.model.ProductImage
import app.model.ProductListState

import com.torleria.data.model.web.StoreOfferProductListResponse
import com.torleria.data.model.web.toProductList

internal class SearchResultMapLambda(
    private val searchProductAPI: StoreOfferProductListResponse
) :
    (Pair<List<BrandImage>, List<ProductImage>>) -> ProductListState {
    override fun invoke(it: Pair<List<BrandImage>, List<ProductImage>>):
            ProductListState {
        // Only the search section is passed on, with the pair's first element as brand images and
        // its second as product images.
        return toProductList(searchProductAPI.search, it.first, it.second)
    }
}
