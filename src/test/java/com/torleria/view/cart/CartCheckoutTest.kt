package com.torleria.view.cart

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.model.CartPaymentMethodEnum
import com.torleria.R
import com.torleria.stubs.CartRoutes
import com.torleria.testing.AppTesting
import com.torleria.view.cart.CartTesting.expressAdd
import com.torleria.view.cart.CartTesting.openCart
import com.torleria.view.cart.checkout.CartCheckoutEvent
import com.torleria.view.cart.checkout.CartCheckoutFragment
import com.torleria.view.cart.pickup.PickupFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CartCheckoutTest {

    @Test
    fun paidPickupOrderBringsTheCustomerHomeOnTheOrder() {
        val cart = openCart()
        expressAdd(cart, "101", 2, 1)
        val home = CartTesting.home
        val access = cart.childFragmentManager.findFragmentById(R.id.nextStepAccessFragment)!!
        AppTesting.waitFor("the pickup action") { access.requireView().findViewById<View>(R.id.cartAccessPickUpAction).isEnabled }
        access.requireView().findViewById<View>(R.id.cartAccessPickUpAction).performClick()
        clickWhenEnabled("the pickup cart's validation") { home.supportFragmentManager.findFragmentByTag("CartPickupFragment")?.view?.findViewById(R.id.cartPickupValidate) }
        clickWhenEnabled("the pickup slot's validation") {
            home.supportFragmentManager.findFragmentByTag(PickupFragment.TAG)?.childFragmentManager?.fragments?.singleOrNull()?.view?.findViewById(R.id.validateSelection)
        }
        clickWhenEnabled("the summary's checkout") { home.supportFragmentManager.findFragmentByTag("CartSummaryFragment")?.view?.findViewById(R.id.cartAccessCheckout) }

        AppTesting.waitFor("the checkout") { home.supportFragmentManager.findFragmentByTag(CartCheckoutFragment.TAG)?.view != null }
        val checkout = home.supportFragmentManager.findFragmentByTag(CartCheckoutFragment.TAG) as CartCheckoutFragment
        AppTesting.waitFor("the pickup's payment methods") { checkout.presenter.paymentMethodListFlow.value.data != null }
        assertEquals(listOf("Carte bancaire", "PayPal", "Paiement en dépôt"), checkout.presenter.paymentMethodListFlow.value.data!!.map { it.title })
        checkout.presenter.onEvent(CartCheckoutEvent.StartPayment(CartPaymentMethodEnum.STORE))

        waitWithFrames("the payment page") { home.supportFragmentManager.findFragmentByTag("CartCheckoutPaymentFragment")?.view != null }
        val webView = home.supportFragmentManager.findFragmentByTag("CartCheckoutPaymentFragment")!!.requireView().findViewById<WebView>(R.id.webView)
        AppTesting.waitFor("the billing page") { shadowOf(webView).lastLoadedUrl != null }
        val page = shadowOf(webView).lastLoadedUrl
        // The test's own call: the billing stand-in answers paid, and the order is created.
        CartRoutes.setPaid(Uri.parse(page).lastPathSegment!!)
        val paid = fetch(page).getHeaderField("Location")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, paid)
        val orderLink = Regex("href=\"([^\"]+)\"").find(fetch(paid).inputStream.bufferedReader().readText())!!.groupValues[1]
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, orderLink)

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Uri.parse("torleria://order/50001"), opened.getParcelableExtra<Uri>("DEEPLINK"))
    }

    private fun clickWhenEnabled(what: String, view: () -> View?) {
        AppTesting.waitFor(what) { view()?.isEnabled == true }
        view()!!.performClick()
    }

    /** Waits while the screen's frames run, as the checkout's composition reacts to the payment's answer. */
    private fun waitWithFrames(what: String, condition: () -> Boolean) =
        AppTesting.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    private fun fetch(url: String) = (URL(url).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
}
