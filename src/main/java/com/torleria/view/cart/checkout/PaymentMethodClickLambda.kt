/*
 * Click handler for one payment method. It may open the special-offer warning dialog, and it
 * always reports the item's index as selected afterwards.
 */
package com.torleria.view.cart.checkout

import androidx.compose.runtime.MutableState
import app.model.CartPaymentMethod2

internal class PaymentMethodClickLambda(
    private val specialOfferEligiblePaymentMethod: List<CartPaymentMethod2>?,
    private val paymentMethodItem: CartPaymentMethodUiModel,
    private val onSelectedPaymentMethodIndex: (Int) -> Unit,
    private val index: Int,
    private val openOSWEAlertDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Warn when the chosen method is not eligible for the special offer
        if (!specialOfferEligiblePaymentMethod.isNullOrEmpty() &&
            !specialOfferEligiblePaymentMethod.contains(paymentMethodItem.method)
        ) {
            openOSWEAlertDialog.setOpenOSWEAlertDialog(true)
        }
        // The selection still happens when the warning opens, so the dialog informs rather than
        // blocks. A null or empty eligibility list never triggers the warning.
        onSelectedPaymentMethodIndex(index)
    }
}
