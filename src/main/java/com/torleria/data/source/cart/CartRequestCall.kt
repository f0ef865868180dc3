/*
 * Sends a single-item cart update through a PDBService and returns the raw web response, leaving
 * any mapping to a domain Cart to the caller.
 */
package com.torleria.data.source.cart

import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.CartProductUpdate
import com.torleria.data.model.web.CartProductUpdateItemAPI
import com.torleria.data.model.web.Cart as WebCart
import io.reactivex.SingleSource

internal class CartRequestCall(
    private val productId: Int?,
    private val quantity: Int,
    private val codeColor: String,
    private val ean: String
) : (PDBService) -> SingleSource<ApiResponse<WebCart>> {
    /**
     * The request list always holds exactly one item; productId is nullable and passed as-is,
     * while quantity, codeColor and ean are always set.
     */
    override fun invoke(service: PDBService): SingleSource<ApiResponse<WebCart>> =
        service.updateCart(
            CartProductUpdate(
                listOf(
                    CartProductUpdateItemAPI(
                        productIdValue = productId,
                        quantityValue = quantity,
                        codeColor = codeColor,
                        eanValue = ean
                    )
                )
            )
        )
}
