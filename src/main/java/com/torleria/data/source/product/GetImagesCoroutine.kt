/*
 * Fetches a product's image map, wraps each key/value entry as a ProductImage, and lets
 * ProductMapper.getImageUrls turn that list into strings.
 */
package com.torleria.data.source.product

import app.model.ProductImage
import com.torleria.data.ApiService
import com.torleria.data.model.web.ProductMapper

suspend fun getImagesCoroutine(productId: String): List<String> {
    return ApiService.create()
        .getImages(productId)
        .map { entry ->
            ProductImage(entry.key, entry.value)
        }
        .let(ProductMapper::getImageUrls)
}
