/*
 * Holds the payment method list state. A null data means no list has been set yet, which differs
 * from an empty list.
 */
package cart.checkout.state

import com.torleria.view.cart.checkout.CartPaymentMethodUiModel

data class CartPaymentMethodUiState(
    val isLoading : Boolean = false,
    val data : MutableList<CartPaymentMethodUiModel>? = null,
    val error: String = ""
)
