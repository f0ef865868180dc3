package com.torleria.view.cart.checkout

import app.model.CartPaymentMethod

/**
 * Sealed, so the when in onEvent must cover every subclass.
 */
sealed class CartCheckoutEvent {
    data class StartPayment(val paymentMethodId: CartPaymentMethod) : CartCheckoutEvent()
}
