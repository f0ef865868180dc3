/*
 * Merges a fixed list of raw ProductAPI records with fetched brand and product images into Product
 * models through ProductMapper.toProducts.
 */
package com.torleria.data.source.product

import app.model.BrandImage
import app.model.Product
import app.model.ProductImage

import com.torleria.data.model.web.ProductAPI
import com.torleria.data.model.web.ProductMapper

internal class MergeProductImagesLambda(
    private val productList: List<ProductAPI>
) :
    (Pair<List<BrandImage>, List<ProductImage>>) -> List<Product> {
    override fun invoke(it: Pair<List<BrandImage>, List<ProductImage>>):
            List<Product> {
        // The pair's first element is brand images and its second is product images, passed in
        // that order.
        return ProductMapper.toProducts(productList, it.first, it.second)
    }

}
