/*
 * Screen model for one bank card, adding a masked number and an icon chosen by card type.
 */
package com.torleria.view.account.payment

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import app.model.CardType
import com.torleria.R

/**
 * Immutable model class for a bank card.
 */
@Immutable
data class BankCardUI(
    val bankCardNumberBegin: String,
    val bankCardNumberEnd: String,
    val expirationDate: String,
    val token: String,
    val isExpired: Boolean,
    val label : String,
    val refabonne: String,
    val type: CardType
) {
    val maskedNumber: String
        get() {
            val middleString = "*".repeat(16)
            // Keeps the asterisks between the known parts of a 16-character mask: begin "4970" and
            // end "1234" give 4970********1234; begin and end together must not exceed 16
            // characters.
            return bankCardNumberBegin + middleString.substring(bankCardNumberBegin.length, middleString.length - bankCardNumberEnd.length) + bankCardNumberEnd
        }
    @get:DrawableRes
    val cardIconRes: Int
        get() {
            return when (type) {
                // UNKNOWN shares the CB icon.
                CardType.CB, CardType.UNKNOWN -> R.drawable.ic_payment_cb
                CardType.MASTERCARD -> R.drawable.ic_payment_mastercard
                CardType.VISA -> R.drawable.ic_paiement_visa
            }
        }
}
