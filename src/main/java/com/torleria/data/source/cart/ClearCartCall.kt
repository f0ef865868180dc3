/*
 * Empties the cart by sending one updateCart request that holds a negated-quantity entry for each
 * product in the web response, then maps the reply into a domain Cart through CartDetailMapper.
 */
package com.torleria.data.source.cart

import app.model.Cart
import app.model.StoreDetail
import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.CartProductUpdate
import com.torleria.data.model.web.CartProductUpdateItemAPI
import com.torleria.data.model.web.Cart as WebCart
import io.reactivex.SingleSource

internal class ClearCartCall(
    private val cart: ApiResponse<WebCart>,
    private val service: PDBService,
    private val articleToDelete: ArrayList<CartProductUpdateItemAPI>
) : (StoreDetail) -> SingleSource<Cart> {
    /**
     * Entries are appended to the caller-owned articleToDelete list, so anything it already holds
     * goes into the same request. A null products list throws at the !! before any request is
     * sent.
     */
    override fun invoke(storeDetail: StoreDetail): SingleSource<Cart> {
        // One negative update entry per cart product
        cart.data.products!!.forEach {
            // Quantity is the negated cart quantity: 3 in the cart sends -3.
            articleToDelete.add(
                CartProductUpdateItemAPI(
                    it.productIdCopy,
                    0 - it.quantity,
                    it.codeColorOrNull,
                    null
                )
            )
        }

        return service.updateCart(CartProductUpdate(articleToDelete))
            .flatMap(CartDetailMapper(storeDetail))
    }
}
