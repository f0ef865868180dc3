/*
 * Pairs a payment method enum value with info text and an offers flag.
 */
package app.model

data class CartPaymentMethod(val cartPaymentMethodEnum: CartPaymentMethodEnum, val info: String, val specialOffers: Boolean)
