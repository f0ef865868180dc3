/*
 * Builds a ProductTarget from the four results gathered for one product, wrapping them in a
 * Product2 and turning each attribute into a simple name, value and link triple.
 */
package com.torleria.domain.interactor.product.impl

import app.model.Product2
import app.model.ProductAttribute
import app.model.ProductDetail
import app.model.ProductStock
import app.model.ProductTarget
import app.model.SimpleProductAttribute

// Expects the zipped results in order: detail, media, stock, attributes.
internal object ComparableProductMapper : (Array<Any>) -> ProductTarget {
    override fun invoke(it: Array<Any>): ProductTarget {
        // Each element is cast by position, so a wrong order throws ClassCastException; the list
        // casts check only that the value is a List, so a wrong element type fails later, when an
        // element is read.
        val mainProductDetail = it[0] as ProductDetail
        val productMedia = it[1] as List<String>
        val mainProductStock = it[2] as ProductStock
        // label becomes name and url becomes link, and an empty attribute list gives an empty
        // list.
        val attributes = (it[3] as List<ProductAttribute>).map { attr ->
            SimpleProductAttribute(name = attr.label, value = attr.value, link = attr.url)
        }
        return ProductTarget.ofProduct(
            Product2(
                detail = mainProductDetail,
                images = productMedia,
                stock = mainProductStock,
                attributes = attributes
            )
        )
    }
}
