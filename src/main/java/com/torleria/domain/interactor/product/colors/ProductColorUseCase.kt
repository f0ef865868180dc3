/*
 * The name may be null, and the colour inside a successful Result may be null too.
 */
package com.torleria.domain.interactor.product.colors

import app.model.ProductColor

/** The colour of a product by its name, if the product has it (GetColorsProduct). */
interface ProductColorUseCase {
    suspend fun getProductColor(productId: String, productColorName: String?): Result<ProductColor?>
}
