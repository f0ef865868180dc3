/*
 * Converts a domain ProductColor into a ProductColorUIModel by copying each field one to one; only
 * codeHex is renamed, to codeHexa, and no value is checked or transformed.
 */
package com.torleria.view.product.color.compose

import app.model.ProductColor
import ui.productcolor.ProductColorUIModel

fun toUiModel(productColor: ProductColor): ProductColorUIModel {
    return ProductColorUIModel(
        codeColor = productColor.codeColor,
        name = productColor.name,
        codeHexa = productColor.codeHex,
        baseUid = productColor.baseUid,
        whiteUid = productColor.whiteUid,
        hue = productColor.hue,
        message = productColor.message
    )
}
