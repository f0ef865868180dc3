/*
 * Serves cart payment data by forwarding to the payment source. The method list is filtered after
 * it is fetched, while checkout passes the cart through unchanged.
 */
package com.torleria.domain.interactor.cart.impl

import app.model.CartCheckout
import app.model.CartPaymentMethodEnum
import app.model.FulfillmentType
import com.torleria.data.source.cart.PaymentSourceAPI
import repository.CartPaymentRepository

class CartCheckoutPayment(
    private val paymentSource: PaymentSourceAPI
): CartPaymentRepository {

    // Card payments (Visa, Mastercard) are left out of the offered methods.
    override suspend fun getPaymentMethodList(fulfillmentType: FulfillmentType) = paymentSource.getPaymentMethodList(
        fulfillmentType).map {
            // The filter keeps the source's order. A list holding only Visa and Mastercard entries
            // becomes empty.
            val validList = it.filter { payment -> payment.cartPaymentMethodEnum != CartPaymentMethodEnum.VISA && payment.cartPaymentMethodEnum != CartPaymentMethodEnum.MASTERCARD }
            validList
    }

    /**
     * The result pairs the payment method with a string, and neither is inspected here.
     */
    override suspend fun checkout(cart: CartCheckout): Result<Pair<CartPaymentMethodEnum, String>> = paymentSource.checkout(cart)


}
