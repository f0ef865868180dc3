/*
 * Keeps an attribute when its value is non-blank or it has a url.
 */
package com.torleria.data.source.product

import app.model.ProductAttribute

object ValidAttributeFilter {
    val instance: ((ProductAttribute) -> Boolean) =
        { it.value.isNotBlank() || it.url != null }
}
