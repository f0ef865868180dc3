/*
 * Card-tap handler that stores the chosen token and card type as a new pair in the shared
 * cardSelected state, which recomposes anything that reads it.
 */
package com.torleria.view.cart.checkout

import androidx.compose.runtime.MutableState
import app.model.CardType

class CardSelectionListener(
    private val cardSelected: MutableState<Pair<String, CardType>>
) : (String, CardType) -> Unit {
    fun onCardSelected(token: String, bankCardType: CardType) {
        cardSelected.value = Pair(token, bankCardType)
    }
    override fun invoke(token: String, bankCardType: CardType ) {
        onCardSelected(token, bankCardType)
    }
}
