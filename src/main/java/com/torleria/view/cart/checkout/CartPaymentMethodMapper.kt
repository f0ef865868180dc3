package com.torleria.view.cart.checkout

import app.model.CartPaymentMethod
import app.model.CartPaymentMethod2
import com.torleria.R

/**
 * Only info comes from the source; titles and icons are fixed per method.
 */
fun CartPaymentMethod.toCartPaymentMethodUiModel(): CartPaymentMethodUiModel {
    // With no else branch, a new enum value will not compile until it gets a case here.
    return when (cartPaymentMethodEnum) {
        CartPaymentMethod2.FINTECTURE -> CartPaymentMethodUiModel(
            CartPaymentMethod2.FINTECTURE,
            "Virement instantané",
            null,
            info,
            false,
            listOf(
                R.drawable.finetecture
            )
        )

        // VISA and MASTERCARD fold into one CB entry showing all three card logos, so the id is
        // never VISA or MASTERCARD.
        CartPaymentMethod2.CB, CartPaymentMethod2.VISA, CartPaymentMethod2.MASTERCARD -> CartPaymentMethodUiModel(
            CartPaymentMethod2.CB,
            "Carte bancaire",
            "(système 3D Secure)",
            info,
            false,
            listOf(
                R.drawable.ic_payment_cb,
                R.drawable.ic_paiement_visa,
                R.drawable.ic_payment_mastercard_
            )
        )

        CartPaymentMethod2.PAYPAL -> CartPaymentMethodUiModel(
            CartPaymentMethod2.PAYPAL,
            "PayPal",
            null,
            info,
            false,
            listOf(
                R.drawable.ic_payment_paypal
            )
        )

        CartPaymentMethod2.SEDEF -> CartPaymentMethodUiModel(
            CartPaymentMethod2.SEDEF,
            "SEDEF",
            null,
            info,
            false,
            listOf(
                R.drawable.ic_payment_sedef
            )
        )

        CartPaymentMethod2.STORE -> CartPaymentMethodUiModel(
            CartPaymentMethod2.STORE,
            "Paiement en dépôt",
            null,
            info,
            false,
            listOf(
                R.drawable.ic_payment_store
            )
        )

        CartPaymentMethod2.ROLLING_FUNDS -> CartPaymentMethodUiModel(
            CartPaymentMethod2.ROLLING_FUNDS,
            "Rolling Funds",
            null,
            info,
            false,
            listOf(
                R.drawable.ic_payment_rf
            )
        )

        // UNKNOWN throws NotImplementedError, so filter it out before mapping or the call fails.
        CartPaymentMethod2.UNKNOWN -> throw NotImplementedError()
    }
}
