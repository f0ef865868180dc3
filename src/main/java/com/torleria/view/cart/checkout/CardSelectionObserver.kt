/*
 * Reacts to the card-selection UI state. When its data is true it opens the fragment's OSWE alert
 * dialog, and when false it starts payment with the currently selected method.
 */
package com.torleria.view.cart.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.model.CartPaymentMethodEnum as CartPaymentMethod
import cart.checkout.state.ShouldCardSelectionUIState

/**
 * Coroutine block reacting to the shouldCardSelectionUIState value.
 */
class CardSelectionObserver(
    private val fragment: CartCheckoutFragment,
    private val shouldCardSelectionUIState: State<ShouldCardSelectionUIState>,
    private val paymentMethodSelected: MutableState<CartPaymentMethod>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once per invocation. A null data value skips both branches, so nothing
        // happens until the state carries a result.
        shouldCardSelectionUIState.value.data?.also { shouldCardSelectionUI ->
            if (shouldCardSelectionUI) {
                fragment.openOSWEAlertDialog()
            } else {
                // Passes the selection as it stands at the moment this runs.
                fragment.startPayment(paymentType = paymentMethodSelected.value)
            }
        }
    }
}
