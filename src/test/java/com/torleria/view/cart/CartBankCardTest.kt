/*
 * This Robolectric test covers paying by card when the customer has saved cards. Starting a CB
 * payment must first open the card choice, whose view model loads the saved cards. The test then
 * sends the saved-card event straight to that view model and expects the flow to reach the payment
 * page.
 */
package com.torleria.view.cart

import androidx.lifecycle.ViewModelProvider
import app.model.CardType
import app.model.CartPaymentMethodEnum
import com.torleria.testing.AppTesting
import com.torleria.view.cart.checkout.CartCheckoutBankCardSelectionFragment
import com.torleria.view.cart.checkout.CartCheckoutBankCardSelectionViewModel
import com.torleria.view.cart.checkout.CartCheckoutEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a class of its own: Compose binds its frames to the first test's main looper, so one checkout runs per class. */
@RunWith(RobolectricTestRunner::class)
class CartBankCardTest {

    @Test
    fun cardPaymentWithSavedCardsGoesThroughTheCardChoice() {
        val checkout = CartTesting.openCheckout()
        val home = CartTesting.home
        checkout.presenter.onEvent(CartCheckoutEvent.StartPayment(CartPaymentMethodEnum.CB))
        CartTesting.waitWithFrames("the card choice") { home.supportFragmentManager.findFragmentByTag(CartCheckoutBankCardSelectionFragment.TAG)?.view != null }
        val choice = home.supportFragmentManager.findFragmentByTag(CartCheckoutBankCardSelectionFragment.TAG) as CartCheckoutBankCardSelectionFragment
        // ViewModelProvider on the fragment returns the instance the fragment already uses, so its
        // loaded card state is readable here.
        val cards = ViewModelProvider(choice)[CartCheckoutBankCardSelectionViewModel::class.java]
        AppTesting.waitFor("the saved cards") { cards.cardListState.value.data != null }
        assertEquals("Carte pro", cards.cardListState.value.data!!.first().label)
        AppTesting.assertReadable(choice.requireView())
        // The event carries a card token and the fragment's checkout info, in place of a tap on a
        // card row.
        cards.initEvent(CartCheckoutEvent.StartPaymentWithSavedBankCard("tok-visa-1", choice.cartCheckoutInfo, CardType.VISA))
        CartTesting.paymentPage()
    }
}
