/*
 * Maps each payment method name to a category string; lookups match the name exactly, and the card
 * check matches on category.
 */
package app.model

enum class CartPaymentMethodEnum(val methodName: String, val type: String) {

    VISA("VISA", "type_cb"),
    SEDEF("SOFINCO", "type_sofinco"),
    PAYPAL("PAYPAL", "type_paypal"),
    MASTERCARD("EUROCARD_MASTERCARD", "type_cb"),
    CB("CB", "type_cb"),
    STORE("store", "type_store"),
    ROLLING_FUNDS("ROLLING_FUNDS", "type_sms"),
    FINTECTURE("FINTECTURE", "type_bank_transfer"),
    UNKNOWN("", "");

    companion object {
        /**
         * Matches case-sensitively, so an empty string yields UNKNOWN and any other unmatched name
         * throws NoSuchElementException.
         */
        fun fromMethodName(paymentMethod: String): CartPaymentMethodEnum {
            return enumValues<CartPaymentMethodEnum>()
                .first { it.methodName == paymentMethod }
        }

        /**
         * Returns true only for VISA, MASTERCARD and CB, the three entries typed type_cb; callers
         * must import this extension from the companion.
         */
        fun CartPaymentMethodEnum.isCardType(): Boolean {
            return enumValues<CartPaymentMethodEnum>()
                .filter { it.type == "type_cb" }
                .contains(this)
        }
    }
}
