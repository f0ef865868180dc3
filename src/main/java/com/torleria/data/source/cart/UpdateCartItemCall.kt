/*
 * Sends one aside-product update, flagged as coming from the cart, with the given quantity
 * difference, then reloads the cart through CartReloadMapper. Its request matches
 * AddCartItemCall's exactly; only the mapper class differs, and both delegate to cartReload.
 */
package com.torleria.data.source.cart

import app.model.Cart
import com.torleria.data.PDBService
import com.torleria.data.model.web.UpdateProductItem
import com.torleria.data.model.web.UpdateProducts
import io.reactivex.SingleSource

internal class UpdateCartItemCall(
    private val productId: Int,
    private val quantityDifference: Int,
    private val codeColor: String,
    private val sourceApi: CartSourceAPI
) : (PDBService) -> SingleSource<Cart> {
    override fun invoke(service: PDBService): SingleSource<Cart> =
        service.updateAsideProduct(
            UpdateProducts(
                listOf(
                    UpdateProductItem(
                        productIdValue = productId,
                        quantityValue = quantityDifference,
                        codeColorValue = codeColor,
                        isFromCart = true
                    )
                )
            )
        ).flatMap(CartReloadMapper(sourceApi))
}
