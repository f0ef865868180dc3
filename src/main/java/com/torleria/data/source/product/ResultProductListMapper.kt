/*
 * Keeps one product-list API response and, when given a pair of brand images and product images,
 * passes the response data and both image lists to ProductMapper to build Product objects.
 */
package com.torleria.data.source.product

import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.ProductAPI
import com.torleria.data.model.web.ProductMapper
import app.model.BrandImage
import app.model.Product
import app.model.ProductImage

internal class ResultProductListMapper(private val resultProductList: ApiResponse<List<ProductAPI>>): (Pair<List<BrandImage>, List<ProductImage>>) -> List<Product> {

    override fun invoke(it: Pair<List<BrandImage>, List<ProductImage>>): List<Product> {
        return ProductMapper.toProducts(resultProductList.data, it.first, it.second)
    }
}
