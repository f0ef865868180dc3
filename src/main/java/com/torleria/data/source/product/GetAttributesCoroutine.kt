/*
 * Fetches a product's attributes from a new ApiService, converts each with
 * ProductAttributeConverter and keeps those that pass ValidAttributeFilter.
 */
package com.torleria.data.source.product

import app.model.ProductAttribute
import com.torleria.data.ApiService

suspend fun getAttributesCoroutine(productId: String): List<ProductAttribute> {
    return ApiService.create()
        .getAttributes(productId).data
        .asSequence()
        .map(ProductAttributeConverter.instance)
        .filter(ValidAttributeFilter.instance)
        .toList()
}
