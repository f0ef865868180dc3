package com.torleria.data.model.web

fun createProductWrapper(productId: String, quantityDifference: Int, codeColor: String?, ean: String?): CartProductUpdate {
    // Throws NumberFormatException when productId is not an Int.
    val item = CartProductUpdateItemAPI(productId.toInt(), quantityDifference, codeColor, ean)
    return CartProductUpdate(listOf(item))
}
