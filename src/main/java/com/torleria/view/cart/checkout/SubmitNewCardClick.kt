/*
 * Click handler for paying with a new card: it sends a StartPaymentWithANewBankCard event with the
 * fragment's checkout info and the selected card type, leaving the stored token unused.
 */
package com.torleria.view.cart.checkout

import androidx.compose.runtime.MutableState
import app.model.CardType

class SubmitNewCardClick(
    private val fragment: CartCheckoutBankCardSelectionFragment,
    private val cardSelected: MutableState<Pair<String, CardType>>
) : () -> Unit {
    fun submitNewCard() {
        // cardSelected is read when the click happens, not when the handler is built.
        fragment.bankCardSelectionViewModel.initEvent(
            CartCheckoutEvent.StartPaymentWithANewBankCard(
                cartCheckoutInfo = fragment.cartCheckoutInfo,
                paymentMethodId = cardSelected.value.second
            )
        )
    }
    override fun invoke() {
        submitNewCard()
    }
}
