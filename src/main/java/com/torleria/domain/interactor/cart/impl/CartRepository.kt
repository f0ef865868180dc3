package com.torleria.domain.interactor.cart.impl

import app.api.CheckoutApi
import app.model.Cart
import io.reactivex.Single
import cart.UpdateCartUseCase

/**
 * Every cart call is passed straight to the checkout source; no argument is checked or changed
 * here.
 */
class CartRepository(private val cartSource: CheckoutApi) : UpdateCartUseCase {
    override fun updateCart(
        pickupId: Int,
        storeCartId: Int,
        date: String?,
        hour: String?
    ): Single<Cart> = cartSource.updateCart(pickupId, storeCartId, date, hour)


    /**
     * Clearing calls clearCart2 on the source, not a method named clearCart.
     */
    override fun clearCart() = cartSource.clearCart2()

    override fun addProduct(itemId: Int, cartId: Int, listSelections: String?): Single<Cart> =
        cartSource.addProduct(itemId,cartId, listSelections)

    /**
     * Unlike the other calls, id may be null and is passed on as is.
     */
    override fun updateDelivery(
        id: Int?,
        cartId: Int,
        deliveryDate: String?,
        deliveryHour: String?
    ): Single<Cart> = cartSource.updateDelivery(id, cartId, deliveryDate, deliveryHour)

    override fun selectPickup(
        pickupId: Int,
        param0: Int,
        date: String?,
        hour: String?
    ): Single<Cart> = cartSource.selectPickup(pickupId,param0, date, hour)

    override fun selectDelivery(
        zoneId: Int,
        param0: Int,
        date: String?,
        hour: String?
    ): Single<Cart> = cartSource.selectDelivery(zoneId, param0, date, hour)

    override fun updateZipCode(
        deliveryZoneId: Int,
        itemId: Int,
        zipCode: String,
        city: String?
    ): Single<Cart> = cartSource.updateZipCode(deliveryZoneId, itemId, zipCode, city)

    override fun removeProduct(
        itemId: Int,
        cartId: Int,
        listSelections: String?
    ): Single<Cart> = cartSource.removeProduct(itemId,cartId, listSelections)
}
