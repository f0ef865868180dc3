/*
 * Extracts a cart product's productIdCopy as a string id for the image lookup.
 */
package com.torleria.data.source.cart

import com.torleria.data.model.web.ProductCartApi

internal object CartItemProductIdMapper :
    (ProductCartApi) -> String {
    override fun invoke(productCartApi: ProductCartApi): String = "${productCartApi.productIdCopy}"
}
