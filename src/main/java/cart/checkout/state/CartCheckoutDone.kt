/*
 * Holds the checkout completion state. By default it is not loading, the payment method is
 * UNKNOWN, and the URL and error are empty.
 */
package cart.checkout.state

import app.model.CartPaymentMethodEnum

data class CartCheckoutDone(
    val isLoading : Boolean = false,
    val cartPaymentMethodEnum: CartPaymentMethodEnum = CartPaymentMethodEnum.UNKNOWN,
    val urlToDisplay: String = "",
    val error: String = ""
    )
