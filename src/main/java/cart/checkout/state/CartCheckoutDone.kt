package cart.checkout.state

import app.model.CartPaymentMethod2

/**
 * All fields have defaults, so CartCheckoutDone() starts not loading, with method UNKNOWN.
 */
data class CartCheckoutDone(
    val isLoading : Boolean = false,
    val cartPaymentMethodEnum: CartPaymentMethod2 = CartPaymentMethod2.UNKNOWN,
    val urlToDisplay: String = "",
    val error: String = ""
    )
