package com.torleria.view.cart.checkout

import com.torleria.viewmodel.cart.CartCheckoutInformationViewModel
import app.model.CardType
import app.model.CartPaymentMethodEnum

/**
 * Both events carry the checkout info and card type; only the saved-card event names a card, and
 * that value may still be null. StartPayment carries the payment method chosen on the method screen.
 * Sealed, so the when in onEvent must cover every subclass.
 */
sealed class CartCheckoutEvent {
    data class StartPaymentWithANewBankCard(
            val cartCheckoutInfo : CartCheckoutInformationViewModel,
            val paymentMethodId : CardType
    ) : CartCheckoutEvent()

    data class StartPaymentWithSavedBankCard(
            val cardSelected : String?,
            val cartCheckoutInfo : CartCheckoutInformationViewModel,
            val paymentMethodId : CardType
    ) : CartCheckoutEvent()

    data class StartPayment(val paymentMethodId: CartPaymentMethodEnum) : CartCheckoutEvent()
}
