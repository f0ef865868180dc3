/*
 * Turns a map of keys to image lists into ProductImage values, one per map entry, in the map's
 * iteration order.
 */
package com.torleria.data.source.product

import app.model.ProductImage

internal object ImageListMapper : Function1<HashMap<String, List<String>>, List<ProductImage>> {
    override fun invoke(mapImg: HashMap<String, List<String>>): List<ProductImage> {
        return mapImg.entries.map {
            ProductImage(it.key, it.value)
        }
    }
}
