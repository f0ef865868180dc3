/*
 * Converts payment methods in both directions between the app's CartPaymentMethodEnum and the data
 * layer's PaymentMethod. Eight methods have a branch on each side: VISA, SEDEF, PAYPAL,
 * MASTERCARD, CB, STORE, ROLLING_FUNDS and FINTECTURE. Any other value falls back to UNKNOWN. A
 * method added on one side needs a matching branch in both functions, or it ends up as UNKNOWN.
 */
package com.torleria.data.source.cart

import app.model.CartPaymentMethodEnum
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
 * CartPaymentMethodEnum entry therefore still compiles here and silently becomes UNKNOWN.
 */
fun toPaymentMethod(cartPaymentMethod: CartPaymentMethodEnum): PaymentMethod {
    return when(cartPaymentMethod) {
        CartPaymentMethodEnum.VISA -> PaymentMethod.VISA
        CartPaymentMethodEnum.SEDEF -> PaymentMethod.SEDEF
        CartPaymentMethodEnum.PAYPAL -> PaymentMethod.PAYPAL
        CartPaymentMethodEnum.MASTERCARD -> PaymentMethod.MASTERCARD
        CartPaymentMethodEnum.CB -> PaymentMethod.CB
        CartPaymentMethodEnum.STORE -> PaymentMethod.STORE
        CartPaymentMethodEnum.ROLLING_FUNDS -> PaymentMethod.ROLLING_FUNDS
        CartPaymentMethodEnum.FINTECTURE -> PaymentMethod.FINTECTURE
        else -> PaymentMethod.UNKNOWN
    }
}

/**
 * Mirrors toPaymentMethod: each of the eight named values maps back to the entry of the same name.
 * PaymentMethod.UNKNOWN, or any value without a branch, becomes CartPaymentMethodEnum.UNKNOWN. For
 * example, toCartPaymentMethod(toPaymentMethod(CartPaymentMethodEnum.PAYPAL)) gives PAYPAL again,
 * while an unlisted value comes back as UNKNOWN.
 */
fun toCartPaymentMethod(cartPaymentMethod: PaymentMethod): CartPaymentMethodEnum {
    return when(cartPaymentMethod) {
        PaymentMethod.VISA -> CartPaymentMethodEnum.VISA
        PaymentMethod.SEDEF -> CartPaymentMethodEnum.SEDEF
        PaymentMethod.PAYPAL -> CartPaymentMethodEnum.PAYPAL
        PaymentMethod.MASTERCARD -> CartPaymentMethodEnum.MASTERCARD
        PaymentMethod.CB -> CartPaymentMethodEnum.CB
        PaymentMethod.STORE -> CartPaymentMethodEnum.STORE
        PaymentMethod.ROLLING_FUNDS -> CartPaymentMethodEnum.ROLLING_FUNDS
        PaymentMethod.FINTECTURE -> CartPaymentMethodEnum.FINTECTURE
        else -> CartPaymentMethodEnum.UNKNOWN
    }
}
