/*
 * One suspending query from a product id to that product's colour list, wrapped in a Result.
 */
package com.torleria.domain.interactor.product.colors

import app.model.ProductColor

/** The colours that a tintable product can be had in at the user's store (GetProductColorList). */
interface GetColorsUseCase {
    suspend fun getProductColorAvailableList(productId: String): Result<List<ProductColor>>
}
