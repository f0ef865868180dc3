package app.model

enum class CardType {
    CB, MASTERCARD, VISA, UNKNOWN;

    companion object {
        /**
         * The when is exhaustive, so a new CardType constant will not compile until it is mapped
         * here.
         */
        fun CardType.toCardBrand() = when (this) {
            CB -> CartPaymentMethod2.CB
            MASTERCARD -> CartPaymentMethod2.MASTERCARD
            VISA -> CartPaymentMethod2.VISA
            UNKNOWN -> CartPaymentMethod2.UNKNOWN
        }
    }
}
