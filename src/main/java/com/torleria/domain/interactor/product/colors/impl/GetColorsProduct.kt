/*
 * Looks up one product color by exact name among the colors the reference source lists as
 * available for that product.
 */
package com.torleria.domain.interactor.product.colors.impl

import app.model.ProductColor
import app.api.ReferenceApi
import com.torleria.domain.interactor.product.colors.ProductColorUseCase

class GetColorsProduct(
    private val colorProductSource: ReferenceApi
) : ProductColorUseCase {
    override suspend fun getProductColor(productId: String, productColorName: String?): Result<ProductColor?> {
        // A null or unmatched name gives a successful null result, and a failed list request
        // passes its failure through.
        return colorProductSource.getProductColorAvailableList(productId).mapCatching { productColorList ->
            productColorList.firstOrNull { it.name == productColorName }
        }
    }
}
