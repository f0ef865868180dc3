/*
 * Turns an aside product's productIdValue into a string id for the image lookup in
 * CartResponseBuilder.
 */
package com.torleria.data.source.cart

import com.torleria.data.model.web.CartAsideProductApi

internal object ItemCodeMapper :
    (CartAsideProductApi) -> String {
    override fun invoke(cartAsideProduct: CartAsideProductApi) = "${cartAsideProduct.productIdValue}"
}
