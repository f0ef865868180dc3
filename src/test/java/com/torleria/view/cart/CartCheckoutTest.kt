package com.torleria.view.cart

import android.net.Uri
import app.model.CartPaymentMethodEnum
import com.torleria.stubs.CartRoutes
import com.torleria.view.cart.checkout.CartCheckoutEvent
import android.view.View
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.detail.CartFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartCheckoutTest {

    @Test
    fun paidPickupOrderBringsTheCustomerHomeOnTheOrder() {
        val checkout = CartTesting.openCheckout()
        val home = CartTesting.home
        assertEquals(listOf("Carte bancaire", "PayPal", "Paiement en dépôt"), checkout.presenter.paymentMethodListFlow.value.data!!.map { it.title })
        AppTesting.assertReadable(checkout.requireView())
        checkout.presenter.onEvent(CartCheckoutEvent.StartPayment(CartPaymentMethodEnum.STORE))

        val webView = CartTesting.paymentPage()
        AppTesting.assertReadable(home.supportFragmentManager.findFragmentByTag("CartCheckoutPaymentFragment")!!.requireView())
        val page = shadowOf(webView).lastLoadedUrl
        // The test's own call: the billing stand-in answers paid, and the order is created.
        CartRoutes.setPaid(Uri.parse(page).lastPathSegment!!)
        val paid = CartTesting.fetch(page).getHeaderField("Location")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, paid)
        val orderLink = Regex("href=\"([^\"]+)\"").find(CartTesting.fetch(paid).inputStream.bufferedReader().readText())!!.groupValues[1]
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, orderLink)

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Uri.parse("torleria://order/50001"), opened.getParcelableExtra<Uri>("DEEPLINK"))
    }

    @Test
    fun refusedPaymentBringsBackTheCartWithItsLines() {
        val checkout = CartTesting.openCheckout()
        checkout.presenter.onEvent(CartCheckoutEvent.StartPayment(CartPaymentMethodEnum.STORE))
        val webView = CartTesting.paymentPage()
        // Unpaid, the billing stand-in sends the customer to its refusal page, which closes the steps.
        val refused = CartTesting.fetch(shadowOf(webView).lastLoadedUrl).getHeaderField("Location")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, refused)
        AppTesting.idle()
        val cart = CartTesting.home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CartFragment
        CartTesting.lineList(cart.requireView(), R.id.cartProductRecycler, 1)
        AppTesting.waitFor("the cart loaded") { !cart.requireView().findViewById<View>(R.id.loadingContent).isShown }
    }
}
