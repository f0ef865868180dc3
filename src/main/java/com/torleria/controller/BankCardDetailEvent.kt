/*
 * Events handled by BankCardDetailViewModel.onEvent; each carries a card token, and renaming also
 * carries the new label.
 */
package com.torleria.controller

sealed class BankCardDetailEvent {
    data class DeleteBankCard(val bankCardToken: String) : BankCardDetailEvent()
    data class RenameBankCard(val bankCardToken: String, val newLabel: String) :
        BankCardDetailEvent()
}
