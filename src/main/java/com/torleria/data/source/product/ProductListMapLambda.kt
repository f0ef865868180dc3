/*
 * Keeps a product-list response and, once brand and product images arrive as a pair, builds the
 * ProductListState from all three via toProductList.
 */
package com.torleria.data.source.product

import app.model.BrandImage
import app.model.ProductImage
import app.model.ProductListState

import com.torleria.data.model.web.ProductListResponseAPI
import com.torleria.data.model.web.toProductList

internal class ProductListMapLambda(
    private val productListResponse: ProductListResponseAPI
) : (Pair<List<BrandImage>, List<ProductImage>>) -> ProductListState {
    override fun invoke(it: Pair<List<BrandImage>, List<ProductImage>>):
            ProductListState {
        // The response comes from construction because the image pair carries none of the hits;
        // first is brand images, second is product images.
        return toProductList(productListResponse, it.first, it.second)
    }

}
