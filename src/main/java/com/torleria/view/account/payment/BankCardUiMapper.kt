/*
 * Copies each field of a domain BankCard into a BankCardUI one to one, without changing any value.
 */
package com.torleria.view.account.payment

import app.model.BankCard

fun BankCard.toBankCardUI(): BankCardUI {
    return BankCardUI(
        bankCardNumberBegin = bankCardNumberBegin,
        bankCardNumberEnd = bankCardNumberEnd,
        expirationDate = expirationDate,
        token = token,
        isExpired = isExpired,
        label = label,
        refabonne = refabonne,
        type = type
    )
}
