package com.torleria.data.source.product

import app.model.BrandImage
import app.model.ProductImage
import app.model.ProductListState

import com.torleria.data.model.web.ProductListResponse
import com.torleria.data.model.web.toProductList

/**
 * Applies brand images (first) and product images (second) to the captured list response to build
 * the state.
 */
internal class ProductListMapLambda(
    private val productListResponse: ProductListResponse
) : (Pair<List<BrandImage>, List<ProductImage>>) -> ProductListState {
    override fun invoke(it: Pair<List<BrandImage>, List<ProductImage>>):
            ProductListState {
        return productListResponse.toProductList(it.first, it.second)
    }

}
