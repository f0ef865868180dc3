/*
 * Final step of CartResponseBuilder's chain: builds the domain Cart from the captured web
 * response, naming it after the store and attaching the fetched images passed to invoke.
 */
package com.torleria.data.source.cart

import app.model.Cart
import app.model.ProductImage
import app.model.StoreDetail
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.Cart as WebCart
import com.torleria.data.model.web.buildCart

internal class CartWithImagesMapper(
    private val cart: ApiResponse<WebCart>,
    private val storeDetail: StoreDetail
) :
    (List<ProductImage>) -> Cart {
    override fun invoke(productImage: List<ProductImage>): Cart =
        cart.data.buildCart(storeDetail.readName(), productImage)

}
