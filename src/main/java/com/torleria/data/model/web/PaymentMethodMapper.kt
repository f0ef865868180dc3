/*
 * Converts a web bank-card record into the app's BankCard by copying every field unchanged and
 * turning the type string into a CardType value.
 */
package com.torleria.data.model.web

import app.model.BankCard
import app.model.CardType

/**
 * Type matching is exact and case-sensitive, so "visa" or any other unlisted string becomes
 * CardType.UNKNOWN instead of failing.
 */
fun toPaymentMethod(userPaymentMethodsAPI: BankCardAPI): BankCard {
    return BankCard(
        bankCardNumberBegin = userPaymentMethodsAPI.bankCardNumberBegin,
        bankCardNumberEnd = userPaymentMethodsAPI.bankCardNumberEnd,
        expirationDate = userPaymentMethodsAPI.expirationDate,
        token = userPaymentMethodsAPI.token,
        isExpired = userPaymentMethodsAPI.isExpired,
        label = userPaymentMethodsAPI.label,
        refabonne = userPaymentMethodsAPI.refabonne,
        type = when (userPaymentMethodsAPI.type) {
            "MASTERCARD" -> CardType.MASTERCARD
            "CB" -> CardType.CB
            "VISA" -> CardType.VISA
            else -> CardType.UNKNOWN
        }
    )
}
