/*
 * Combines the checkout screen's sub-states into one immutable value. Every field has a default,
 * so CartCheckoutUiState() gives a complete starting state.
 */
package cart.checkout.state

import com.torleria.viewmodel.cart.CartHeaderViewModel

data class CartCheckoutUiState(
    val cartPaymentMethodUiState: CartPaymentMethodUiState = CartPaymentMethodUiState(),
    val shouldCardSelectionUIState: ShouldCardSelectionUIState = ShouldCardSelectionUIState(),
    val cartCheckoutDone: CartCheckoutDone = CartCheckoutDone(),
    val cartTotalPriceHeader: CartHeaderViewModel = CartHeaderViewModel(),
)
