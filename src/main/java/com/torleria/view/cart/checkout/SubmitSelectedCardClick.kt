/*
 * Click handler for paying with a saved card: it sends StartPaymentWithSavedBankCard carrying the
 * selected token, the fragment's checkout info and the card type as paymentMethodId.
 */
package com.torleria.view.cart.checkout

import androidx.compose.runtime.MutableState
import app.model.CardType

class SubmitSelectedCardClick(
    private val fragment: CartCheckoutBankCardSelectionFragment,
    private val cardSelected: MutableState<Pair<String, CardType>>
) : () -> Unit {
    fun submitSelectedCard() {
        // The pair is read when the click happens, so the latest selection is sent.
        fragment.bankCardSelectionViewModel.initEvent(
            CartCheckoutEvent.StartPaymentWithSavedBankCard(
                cardSelected = cardSelected.value.first,
                cartCheckoutInfo = fragment.cartCheckoutInfo,
                paymentMethodId = cardSelected.value.second
            )
        )
    }
    override fun invoke() {
        submitSelectedCard()
    }
}
