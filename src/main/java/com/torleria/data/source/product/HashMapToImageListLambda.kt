/*
 * Builds one ProductImage from each map entry, using the key and its URL list.
 */
package com.torleria.data.source.product

import app.model.ProductImage

import java.util.HashMap

internal object HashMapToImageListLambda : (HashMap<String, List<String>>) -> List<ProductImage> {
    override fun invoke(it: HashMap<String, List<String>>): List<ProductImage> {
        // HashMap iteration order is unspecified, so the output order is too; an empty map gives
        // an empty list.
        return it.map { entry ->
            ProductImage(entry.key, entry.value)
        }
    }
}
