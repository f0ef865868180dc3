/*
 * Links each supported payment method to its API code and maps codes from the API back to enum
 * values.
 */
package com.torleria.data.source.cart

/** This enum set list of supported payment method */
enum class PaymentMethod(val apiPaymentCode: String) {
    VISA("pay_visa"),
    SEDEF("pay_sofinco"),
    PAYPAL("pay_paypal"),
    MASTERCARD("pay_eurocard_mastercard"),
    CB("pay_cb"),
    STORE("pay_store"),
    ROLLING_FUNDS("pay_rolling_funds"),
    FINTECTURE("pay_fintecture"),
    UNKNOWN("");

    companion object {
        /**
         * The when lists every code by hand, so a new constant also needs a branch here. Any code
         * with no branch, for example "pay_amex", returns UNKNOWN.
         */
        fun fromApiPaymentCode(apiPaymentCode: String): PaymentMethod = when (apiPaymentCode) {
            "pay_fintecture" -> FINTECTURE
            "pay_paypal" -> PAYPAL
            "pay_cb" -> CB
            "pay_sofinco" -> SEDEF
            "pay_rolling_funds" -> ROLLING_FUNDS
            "pay_store" -> STORE
            "pay_visa" -> VISA
            "pay_eurocard_mastercard" -> MASTERCARD
            else -> UNKNOWN
        }
    }
}
