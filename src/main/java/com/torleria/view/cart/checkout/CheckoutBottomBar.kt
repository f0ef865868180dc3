/*
 * Draws an 88dp white bottom bar holding the start payment button. The button is enabled only
 * while the chosen payment method is not UNKNOWN. A click sends a StartPayment event carrying that
 * method to the fragment's presenter.
 */
package com.torleria.view.cart.checkout

import androidx.compose.foundation.layout.height
import androidx.compose.material.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.CartPaymentMethodEnum as CartPaymentMethod

/**
 * The bottom app bar that contain the start payment button.
 */
@Composable
fun CheckoutButton(fragment: CartCheckoutFragment, paymentMethodSelected: MutableState<CartPaymentMethod>) {
    BottomAppBar(
        modifier = Modifier
            .height(88.dp),
        backgroundColor = Color.White
    ) {
        // The lambda reads the selection at click time, not at composition time, so the event
        // always carries the latest choice.
        StartPayment(
            isEnable = paymentMethodSelected.value != CartPaymentMethod.UNKNOWN,
            startPayment = { fragment.presenter.onEvent(CartCheckoutEvent.StartPayment(paymentMethodSelected.value)) }
        )
    }
}
