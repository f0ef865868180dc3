package com.torleria.data.source.cart

import com.torleria.data.source.cart.PaymentMethod

private const val VISA_PAYMENT_CODE = "pay_visa"

private const val SOFINCO_PAYMENT_CODE = "pay_sofinco"

private const val PAYPAL_PAYMENT_CODE = "pay_paypal"

private const val EUROCARD_MASTERCARD_PAYMENT_CODE = "pay_eurocard_mastercard"

private const val CB_PAYMENT_CODE = "pay_cb"

private const val STORE_PAYMENT_CODE = "pay_store"

private const val ROLLING_FUNDS_PAYMENT_CODE = "pay_rolling_funds"

private const val FINTECTURE_PAYMENT_CODE = "pay_fintecture"

/**
 * Any value without its own branch maps to PaymentMethod.UNKNOWN instead of failing. A new
 * CartPaymentMethod2 entry therefore still compiles here and silently becomes UNKNOWN.
 */
fun toPaymentMethod(cartPaymentMethod: CartPaymentMethod2): PaymentMethod {
    return when(cartPaymentMethod) {
        CartPaymentMethod2.VISA -> PaymentMethod.VISA
        CartPaymentMethod2.SEDEF -> PaymentMethod.SEDEF
        CartPaymentMethod2.PAYPAL -> PaymentMethod.PAYPAL
        CartPaymentMethod2.MASTERCARD -> PaymentMethod.MASTERCARD
        CartPaymentMethod2.CB -> PaymentMethod.CB
        CartPaymentMethod2.STORE -> PaymentMethod.STORE
        CartPaymentMethod2.ROLLING_FUNDS -> PaymentMethod.ROLLING_FUNDS
        CartPaymentMethod2.FINTECTURE -> PaymentMethod.FINTECTURE
        else -> PaymentMethod.UNKNOWN
    }
}

fun toCartPaymentMethod(cartPaymentMethod: PaymentMethod): CartPaymentMethod2 {
    // This is the mirror of toPaymentMethod. The eight listed values round-trip, and anything else
    // on either side ends up as UNKNOWN.
    return when(cartPaymentMethod) {
        PaymentMethod.VISA -> CartPaymentMethod2.VISA
        PaymentMethod.SEDEF -> CartPaymentMethod2.SEDEF
        PaymentMethod.PAYPAL -> CartPaymentMethod2.PAYPAL
        PaymentMethod.MASTERCARD -> CartPaymentMethod2.MASTERCARD
        PaymentMethod.CB -> CartPaymentMethod2.CB
        PaymentMethod.STORE -> CartPaymentMethod2.STORE
        PaymentMethod.ROLLING_FUNDS -> CartPaymentMethod2.ROLLING_FUNDS
        PaymentMethod.FINTECTURE -> CartPaymentMethod2.FINTECTURE
        else -> CartPaymentMethod2.UNKNOWN
    }
}
