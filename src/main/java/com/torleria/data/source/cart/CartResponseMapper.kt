/*
 * Wraps CartSourceAPI.toCart in a function object so a raw cart reply can become a Cart inside
 * flatMap, as AddProductRequest does. All of the conversion happens in toCart.
 */
package com.torleria.data.source.cart

import app.model.Cart
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.RemoteWebCartEntity
import io.reactivex.SingleSource

internal class CartResponseMapper(private val cartSourceAPI: CartSourceAPI) :
    Function1<ApiResponse<RemoteWebCartEntity>, SingleSource<out Cart>> {

    override fun invoke(cart: ApiResponse<RemoteWebCartEntity>): SingleSource<out Cart> {
        return cartSourceAPI.toCart(cart)
    }
}
