/*
 * Hands the available-color request for a product straight to the reference source and returns its
 * Result with no filtering or mapping.
 */
package com.torleria.domain.interactor.product.colors.impl

import app.model.ProductColor
import app.api.ReferenceApi
import com.torleria.domain.interactor.product.colors.GetColorsUseCase

class GetProductColorList(
    private val colorProductSource: ReferenceApi
) : GetColorsUseCase {
    override suspend fun getProductColorAvailableList(productId: String): Result<List<ProductColor>> =
        colorProductSource.getProductColorAvailableList(productId)
}
