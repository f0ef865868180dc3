package com.torleria.domain.interactor.cart.impl

import app.api.CheckoutApi
import app.model.Availability
import app.model.Cart
import app.model.StorePickup
import io.reactivex.Single
import repository.GetCartUseCase

class GetCart(
    private val cartSource: CheckoutApi
):GetCartUseCase {

    override fun observeCart(): Single<Cart> = cartSource.getCart()

    override fun observeCartItems(): Single<List<StorePickup>> = cartSource.getCartStatus()


    override suspend fun onlyPLisAvailable(zipCode: String): Result<Boolean> = cartSource.getDeliveryTransport(zipCode).map {

        /*
        * True only when the first delivery mode 2 entry is available
        * and every delivery mode 3 entry is unavailable.
        * */

        // [delivery_mode=3]
        val stateDeliveryList = it.filter { mode -> mode.deliveryMode == 3 }
        // all() on an empty list is true, so a list with no mode 3 entry counts as
        // unavailable. Every mode 3 entry is checked.
        val stateDeliveryUnavailable =
            stateDeliveryList.all { mode ->
                mode.availability == Availability.UNAVAILABLE
            }

        // [delivery_mode=2]
        val localDeliveryListCheck = it.firstOrNull{ mode -> mode.deliveryMode == 2 }
        // With no mode 2 entry this is false.
        val lpOnlyDeliveryAvailable: Boolean = localDeliveryListCheck?.let { it.availability == Availability.AVAILABLE } ?: false

        // Example: [3 UNAVAILABLE, 2 AVAILABLE] gives true; [2 AVAILABLE, 3 AVAILABLE] gives
        // false.
        lpOnlyDeliveryAvailable && stateDeliveryUnavailable
    }

    override fun getCartByZipCode(zipCode: String, orderId: Int?): Single<Cart> = cartSource.getCartForDelivery(zipCode, orderId)
}
