package com.torleria.domain.interactor.cart.impl

import app.model.CartCheckout
import app.model.CartPaymentMethod
import app.model.FulfillmentType
import app.remote.api.ContactService
import repository.CartPaymentRepository

class CartCheckoutPayment(
    private val paymentSource: ContactService
): CartPaymentRepository {

    // Card payments (Visa, Mastercard) are left out of the offered methods.
    override suspend fun getPaymentMethodList(fulfillmentType: FulfillmentType) = paymentSource.searchContacts(
        fulfillmentType).map {
            // A failed Result passes through map untouched; only a successful list is filtered.
            val validList = it.filter { payment -> payment.cartPaymentMethodEnum != CartPaymentMethod.VISA && payment.cartPaymentMethodEnum != CartPaymentMethod.MASTERCARD }
            validList
    }

    /**
     * The source's Result, success or failure, is returned unchanged.
     */
    override suspend fun checkout(cart: CartCheckout): Result<Pair<CartPaymentMethod, String>> = paymentSource.resolveContact(cart)


}
