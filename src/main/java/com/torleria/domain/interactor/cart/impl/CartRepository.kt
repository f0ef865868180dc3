/*
 * Implements the cart use case by forwarding each call straight to the checkout API and returning
 * its Single unchanged, so errors and threading come from that API. No state is kept between
 * calls, and the methods can be called in any order. The work done here is renaming arguments,
 * mostly productId to cartProductId and codeColor to setId.
 */
package com.torleria.domain.interactor.cart.impl

import app.api.CheckoutApi
import app.model.Cart
import io.reactivex.Single
import cart.UpdateCartUseCase

class CartRepository(private val cartSource: CheckoutApi) : UpdateCartUseCase {
    override fun deleteAsideProduct(
        productId: Int,
        quantity: Int,
        codeColor: String?,
        scanId: String?
    ): Single<Cart> = cartSource.deleteAsideProduct(quantity = quantity, cartProductId = productId, setId = codeColor, scanId = scanId)


    /**
     * Its return type is inferred from the API call, so it follows any change to that call's
     * signature.
     */
    override fun clearCart() = cartSource.clearCart()

    override fun putAsideProductToCart(productId: Int, quantity: Int, codeColor: String?): Single<Cart> =
        cartSource.putProductToCart(quantity = quantity, cartProductId = productId, scanId = codeColor)

    /**
     * Unlike the other calls, productId may be null and is passed on as is.
     */
    override fun updateProduct(
        productId: Int?,
        quantity: Int,
        codeColor: String?,
        ean: String?
    ): Single<Cart> = cartSource.updateProductStore(productId, quantity, codeColor, ean)

    override fun deleteProduct(
        productId: Int,
        quantity: Int,
        codeColor: String?,
        scanId: String?
    ): Single<Cart> = cartSource.deleteProduct(quantity = quantity, cartProductId = productId, setId = codeColor, scanId = scanId)

    override fun updateCartAsideProduct(
        productId: Int,
        quantity: Int,
        codeColor: String?,
        scanId: String?
    ): Single<Cart> = cartSource.updateProductQuantity(quantity = quantity, cartProductId = productId, setId = codeColor, scanId = scanId)

    /**
     * Sends the zip code and the optional delivery mode, as selectedMode, to the delivery update
     * call along with the quantity.
     */
    override fun updateQuantity(
        productId: Int,
        quantity: Int,
        zipCode: String,
        deliveryMode: String?
    ): Single<Cart> = cartSource.updateProductDelivery(quantity = quantity, cartProductId = productId, zipCode = zipCode, selectedMode = deliveryMode)

    /**
     * Takes no scanId, unlike the delete and update calls.
     */
    override fun putProductToAside(
        productId: Int,
        quantity: Int,
        codeColor: String?
    ): Single<Cart> = cartSource.putAsideProduct(quantity = quantity, cartProductId = productId, setId = codeColor)
}
