/*
 * Payment start button that is enabled only while a card token is selected and that submits the
 * selected saved card when pressed.
 */
package com.torleria.view.cart.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.CardType

class ContinueButton(
    private val fragment: CartCheckoutBankCardSelectionFragment,
    private val cardSelected: MutableState<Pair<String, CardType>>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An empty or whitespace-only token such as "" keeps the button disabled.
        StartPaymentWithBankCard(
            isEnable = !cardSelected.value.first.isNullOrBlank(),
            startPayment = SubmitSelectedCardClick(fragment, cardSelected)
        )
    }
}
