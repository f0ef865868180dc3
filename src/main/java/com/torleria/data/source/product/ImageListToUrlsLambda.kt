/*
 * Reduces a list of product images to their URL strings by delegating entirely to
 * ProductMapper.getImageUrls.
 */
package com.torleria.data.source.product

import app.model.ProductImage

import com.torleria.data.model.web.ProductMapper

internal object ImageListToUrlsLambda : (List<ProductImage>) -> List<String> {
    override fun invoke(productImageList: List<ProductImage>): List<String> {
        return ProductMapper.getImageUrls(productImageList)
    }
}
