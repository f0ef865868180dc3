/*
 * Joins a product response that was fetched first with brand and product images that arrive later
 * as a Pair, so the images can be loaded after the products are known.
 */
package com.torleria.data.source.product

import app.model.BrandImage
import app.model.Product
import app.model.ProductImage
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.ProductAPI
import com.torleria.data.model.web.ProductMapper

internal class ProductListMerger (private val resultProductList: ApiResponse<List<ProductAPI>>) :
    Function1<Pair<List<BrandImage>, List<ProductImage>>, List<Product>> {
    /**
     * The Pair's first element is read as brand images and its second as product images, and both
     * go with the response's data to ProductMapper.toProducts.
     */
    override fun invoke(stocks: Pair<List<BrandImage>, List<ProductImage>>): List<Product> {
        return ProductMapper.toProducts(resultProductList.data, stocks.first, stocks.second)
    }
}
