/*
 * Turns a product-list response into a ProductListState. When the hit list is not empty, images
 * are fetched and ProductListMapLambda builds the state from the response and the image pair. When
 * it is empty, an empty state is returned at once, with no image request.
 */
package com.torleria.data.source.product

import app.model.ProductListState
import app.model.ProductSortOrder

import com.torleria.data.model.web.ProductListResponseAPI

import io.reactivex.Single
import io.reactivex.SingleSource

internal class ProductListFilterLambda(
    private val onlyOnline: Boolean,
    private val productSourceApi: ProductSourceAPI,
    private val filterSort: ProductSortOrder?
) : (ProductListResponseAPI) -> SingleSource<out ProductListState> {
    override fun invoke(productListResponse: ProductListResponseAPI):
            SingleSource<out ProductListState> {
        // The flag is set on the response object itself, which ProductListMapLambda later receives
        // whole, so the flag travels with it into the mapping.
        productListResponse.onlyOnline = onlyOnline
        val productList = productListResponse.response.hitsData.productAPIList
        if (productList.isNotEmpty()) {
            return productSourceApi.fetchProductListImages(productList)
                .map(ProductListMapLambda(productListResponse))
        } else {
            // The empty state has zero count, no products and no filters; a null filterSort falls
            // back to ProductSortOrder.DEFAULT.
            return Single.just(
                ProductListState(

                    0,
                    emptyList(),
                    emptyList(),
                    filterSort ?: ProductSortOrder.DEFAULT,
                    onlyOnline,
                    null
                )
            )
        }
    }
}
