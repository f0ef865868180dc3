/*
 * Acts as a flatMap step that hands the update response straight to sourceApi.cartReload, which
 * produces the domain Cart.
 */
package com.torleria.data.source.cart

import app.model.Cart
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.Cart as WebCart
import io.reactivex.SingleSource

internal class AddCartReloadMapper(private val sourceApi: CartSourceAPI) :
    (ApiResponse<WebCart>) -> SingleSource<Cart> {
    override fun invoke(cart: ApiResponse<WebCart>): SingleSource<Cart> =
        sourceApi.cartReload(cart)
}
