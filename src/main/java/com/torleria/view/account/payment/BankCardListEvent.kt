/*
 * Events from the card list screen; deletion carries the card's token.
 */
package com.torleria.view.account.payment

sealed class BankCardListEvent {
    data class DeleteBankCard(val bankCardToken: String) : BankCardListEvent()
}
