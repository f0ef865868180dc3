/*
 * Delegates a web cart response to sourceApi.cartReload and returns the resulting Cart source,
 * behaving like CartReloadMapper but with a block body.
 */
package com.torleria.data.source.cart

import app.model.Cart
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.Cart as WebCart
import io.reactivex.SingleSource

internal class CartReloadStep(private val sourceApi: CartSourceAPI) :
    (ApiResponse<WebCart>) -> SingleSource<Cart> {
    override fun invoke(cart: ApiResponse<WebCart>): SingleSource<Cart> {
        return sourceApi.cartReload(cart)
    }
}
