/*
 * Looks up the cart's store by its storeId, then runs ClearCartCall with that store, so the clear
 * request is sent only after the store lookup emits. The service and articleToDelete list are
 * passed through unchanged.
 */
package com.torleria.data.source.cart

import app.model.Cart
import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.CartProductUpdateItemAPI
import com.torleria.data.model.web.Cart as WebCart
import com.torleria.data.source.store.StoreSourceAPI
import io.reactivex.SingleSource

internal class ClearCartStep(
    private val sourceApi: CartSourceAPI,
    private val service: PDBService,
    private val articleToDelete: ArrayList<CartProductUpdateItemAPI>
) : (ApiResponse<WebCart>) -> SingleSource<Cart> {
    override fun invoke(cart: ApiResponse<WebCart>): SingleSource<Cart> =
        StoreSourceAPI(sourceApi.context).getStore(cart.data.storeId.toInt()).flatMap(
            ClearCartCall(
                cart,
                service,
                articleToDelete
            )
        )
}
