/*
 * Sends one aside-product update for a single product and colour through a PDBService, then passes
 * the response to AddCartReloadMapper so the caller gets a reloaded Cart rather than the raw
 * reply.
 */
package com.torleria.data.source.cart

import app.model.Cart
import com.torleria.data.PDBService
import com.torleria.data.model.web.UpdateProductItem
import com.torleria.data.model.web.UpdateProducts
import io.reactivex.SingleSource

internal class AddCartItemCall(
    private val productId: Int,
    private val quantityDifference: Int,
    private val codeColor: String,
    private val sourceApi: CartSourceAPI
) : (PDBService) -> SingleSource<Cart> {
    /**
     * quantityDifference is sent unchanged and flagged isFromCart; the reload only runs after this
     * update emits successfully.
     */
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
        ).flatMap(AddCartReloadMapper(sourceApi))
}
