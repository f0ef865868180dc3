/*
 * Builds a cart update request that holds exactly one product item.
 */
package com.torleria.data.model.web

fun createProductWrapper(productId: String, quantityDifference: Int, codeColor: String?, ean: String?): CartProductUpdateAPI {
    // toInt throws NumberFormatException when productId is not a plain decimal integer.
    val item = CartProductUpdateItemAPI(productId.toInt(), quantityDifference, codeColor, ean)
    return CartProductUpdateAPI(listOf(item))
}
