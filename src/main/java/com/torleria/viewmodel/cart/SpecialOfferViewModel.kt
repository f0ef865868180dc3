package com.torleria.viewmodel.cart

import app.model.CartPaymentMethodEnum

/**
 * A special offer on the cart with its amounts already formatted, and the payment modes it allows.
 */
data class SpecialOfferViewModel(
    val totalDiscountLabel: String,
    val totalDiscountValue: String,
    val totalPriceIncludingVAT: String,
    val totalPriceExcludingVAT: String,
    val eligiblePayMode: List<CartPaymentMethodEnum>,
    val paymentUnavailableSelectedMessage: String
)
