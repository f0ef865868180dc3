/*
 * Callback for payment method selection. Each call stores the chosen row index and its payment
 * method into two Compose states, so any composable reading them recomposes.
 */
package com.torleria.view.cart.checkout

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.CartPaymentMethodEnum as CartPaymentMethod

/**
 * This class contains the code for the payment method selection callback.
 */
class PaymentMethodSelectionHandler(
    private val selectedIndex: MutableIntState,
    private val paymentMethodSelected: MutableState<CartPaymentMethod>,
) : (Int, CartPaymentMethod) -> Unit {
    fun updateSelection(index: Int, paymentMethod: CartPaymentMethod) {
        selectedIndex.intValue = index
        // Both states are written together, which keeps the index and the method in step.
        paymentMethodSelected.value = paymentMethod
    }

    override fun invoke(index: Int, paymentMethod: CartPaymentMethod) {
        updateSelection(index, paymentMethod)
    }
}
