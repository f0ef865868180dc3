/*
 * Lists the card brands and maps each one to the matching CartPaymentMethodEnum value.
 */
package app.model

enum class CardType {
    CB, MASTERCARD, VISA, UNKNOWN;

    companion object {
        /**
         * A member extension on the companion, so callers must have CardType.Companion in scope.
         */
        fun CardType.toCardBrand() = when (this) {
            CB -> CartPaymentMethodEnum.CB
            MASTERCARD -> CartPaymentMethodEnum.MASTERCARD
            VISA -> CartPaymentMethodEnum.VISA
            UNKNOWN -> CartPaymentMethodEnum.UNKNOWN
        }
    }
}
