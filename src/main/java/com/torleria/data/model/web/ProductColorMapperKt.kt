/*
 * Copies a ProductColorAPI into an app ProductColor by position, so the argument order must match
 * the constructor; the seventh argument is always null.
 */
package com.torleria.data.model.web

import app.model.ProductColor

fun toProductColor(productColorAPI: ProductColorAPI): ProductColor {
    return ProductColor(
        productColorAPI.codeColor,
        productColorAPI.name,
        productColorAPI.codeHexa,
        productColorAPI.baseUid,
        productColorAPI.whiteUid,
        productColorAPI.hue,
        null,
        productColorAPI.stock,
        productColorAPI.availableStock
    )
}
