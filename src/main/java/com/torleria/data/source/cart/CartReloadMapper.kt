/*
 * Same delegation as AddCartReloadMapper: a flatMap step passing the update response to
 * sourceApi.cartReload, used by UpdateCartItemCall.
 */
package com.torleria.data.source.cart

import app.model.Cart
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.Cart as WebCart
import io.reactivex.SingleSource

internal class CartReloadMapper(private val sourceApi: CartSourceAPI) :
    (ApiResponse<WebCart>) -> SingleSource<Cart> {
    override fun invoke(cart: ApiResponse<WebCart>): SingleSource<Cart> =
        sourceApi.cartReload(cart)
}
