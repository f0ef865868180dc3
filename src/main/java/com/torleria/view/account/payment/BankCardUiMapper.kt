package com.torleria.view.account.payment

import app.model.BankCard

/**
 * Copies the domain card into the UI model field by field, with no validation or formatting.
 */
fun toBankCardUI(bankCard: BankCard): BankCardUI {
    return BankCardUI(
        bankCardNumberBegin = bankCard.cardNumberBegin,
        bankCardNumberEnd = bankCard.cardNumberEnd,
        expirationDate = bankCard.expiry,
        token = bankCard.tokenValue,
        isExpired = bankCard.expiredFlag,
        label = bankCard.labelText,
        refabonne = bankCard.abonneRef,
        type = bankCard.cardType
    )
}
