/*
 * Turns a domain CartPaymentMethod into the CartPaymentMethodUiModel shown at checkout. For each
 * payment type it picks a fixed French title, an optional subtitle and drawable icons, and passes
 * the domain info through unchanged. Every model it produces starts with isDeployed false.
 */
package com.torleria.view.cart.checkout

import app.model.CartPaymentMethod
import app.model.CartPaymentMethodEnum
import com.torleria.R

fun CartPaymentMethod.toCartPaymentMethodUiModel(): CartPaymentMethodUiModel {
    // The when is an expression with no else branch, so each CartPaymentMethodEnum constant must
    // be matched here, and adding a constant means adding a branch.
    return when (cartPaymentMethodEnum) {
        CartPaymentMethodEnum.FINTECTURE -> CartPaymentMethodUiModel(
            CartPaymentMethodEnum.FINTECTURE,
            "Virement instantané",
            null,
            info,
            false,
            listOf(
                R.drawable.finetecture
            )
        )

        // The three card networks collapse into one entry. A VISA method, for example, yields id
        // CB, the "Carte bancaire" title, the 3D Secure subtitle and all three card logos, so the
        // UI model no longer tells which network came in.
        CartPaymentMethodEnum.CB, CartPaymentMethodEnum.VISA, CartPaymentMethodEnum.MASTERCARD -> CartPaymentMethodUiModel(
            CartPaymentMethodEnum.CB,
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

        CartPaymentMethodEnum.PAYPAL -> CartPaymentMethodUiModel(
            CartPaymentMethodEnum.PAYPAL,
            "PayPal",
            null,
            info,
            false,
            listOf(
                R.drawable.ic_payment_paypal
            )
        )

        CartPaymentMethodEnum.SEDEF -> CartPaymentMethodUiModel(
            CartPaymentMethodEnum.SEDEF,
            "SEDEF",
            null,
            info,
            false,
            listOf(
                R.drawable.ic_payment_sedef
            )
        )

        CartPaymentMethodEnum.STORE -> CartPaymentMethodUiModel(
            CartPaymentMethodEnum.STORE,
            "Paiement en dépôt",
            null,
            info,
            false,
            listOf(
                R.drawable.ic_payment_store
            )
        )

        CartPaymentMethodEnum.ROLLING_FUNDS -> CartPaymentMethodUiModel(
            CartPaymentMethodEnum.ROLLING_FUNDS,
            "Rolling Funds",
            null,
            info,
            false,
            listOf(
                R.drawable.ic_payment_rf
            )
        )

        // An UNKNOWN method has no UI mapping, so the call throws NotImplementedError instead of
        // returning a model.
        CartPaymentMethodEnum.UNKNOWN -> throw NotImplementedError()
    }
}
