/*
 * Converts a web cart response into the domain Cart in one step, naming it after the store and
 * calling buildCart with only the name, unlike CartWithImagesMapper, which also passes images.
 */
package com.torleria.data.source.cart

import app.model.Cart
import app.model.StoreDetail
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.Cart as WebCart
import com.torleria.data.model.web.buildCart
import io.reactivex.Single
import io.reactivex.SingleSource

internal class CartDetailMapper(private val storeDetail: StoreDetail) :
    (ApiResponse<WebCart>) -> SingleSource<Cart> {
    override fun invoke(cart: ApiResponse<WebCart>): SingleSource<Cart> =
        Single.just(
            cart.data.buildCart(storeDetail.readName())
        )
}
