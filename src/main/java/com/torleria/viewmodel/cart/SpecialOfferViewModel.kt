package com.torleria.viewmodel.cart

import android.os.Parcelable
import app.model.CartPaymentMethodEnum
import kotlinx.parcelize.Parcelize

/**
 * A special offer on the cart with its amounts already formatted, and the payment modes it allows.
 */
@Parcelize
data class SpecialOfferViewModel(
    val totalDiscountLabel: String,
    val totalDiscountValue: String,
    val totalPriceIncludingVAT: String,
    val totalPriceExcludingVAT: String,
    val eligiblePayMode: List<CartPaymentMethodEnum>,
    val paymentUnavailableSelectedMessage: String
) : Parcelable
