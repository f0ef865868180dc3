/*
 * These Robolectric tests cover the end of checkout: the payment method choice, the hosted payment
 * page, then either the paid order or the restored cart. The WebView does not fetch pages under
 * Robolectric. Each test therefore fetches the payment page itself, reads the redirect from its
 * Location header and feeds that URL to the WebView's client as if the page had navigated. A paid
 * payment ends in a deep link that the home activity receives as a new intent. The order it opens
 * is compared with what the server recorded and with the totals the summary showed.
 */
package com.torleria.view.cart

import android.content.Intent
import android.net.Uri
import app.model.CartPaymentMethodEnum
import com.torleria.stubs.CartRoutes
import com.torleria.view.cart.checkout.CartCheckoutEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.torleria.view.tutorial.TutorialPrefs
import com.torleria.view.tutorial.TutorialScreen
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleria.stubs.RestStub
import com.torleria.view.account.AccountTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.order.detail.OrderDetailFragment
import org.robolectric.util.ReflectionHelpers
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
        // The customer saw the cart's tutorial on an earlier start.
        TutorialPrefs.markScreenSeen(ApplicationProvider.getApplicationContext(), TutorialScreen.CART)
        val checkout = CartTesting.openCheckout()
        val home = CartTesting.home
        assertEquals(listOf("Carte bancaire", "PayPal", "Paiement en dépôt"), checkout.presenter.paymentMethodListFlow.value.data!!.map { it.title })
        AppTesting.assertReadable(checkout.requireView())
        // Paying at the depot still passes through the payment page, like the other methods.
        checkout.presenter.onEvent(CartCheckoutEvent.StartPayment(CartPaymentMethodEnum.STORE))

        val webView = CartTesting.paymentPage()
        AppTesting.assertReadable(home.supportFragmentManager.findFragmentByTag("CartCheckoutPaymentFragment")!!.requireView())
        val page = shadowOf(webView).lastLoadedUrl
        // The test's own call: the billing stand-in answers paid, and the order is created.
        CartRoutes.setPaid(Uri.parse(page).lastPathSegment!!)
        // Once paid, the payment page answers with a redirect whose Location is the paid page.
        val paid = CartTesting.fetch(page).getHeaderField("Location")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, paid)
        // The paid page's first href is the link back into the app.
        val orderLink = Regex("href=\"([^\"]+)\"").find(CartTesting.fetch(paid).inputStream.bufferedReader().readText())!!.groupValues[1]
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, orderLink)

        // The client opens the order by starting an activity whose DEEPLINK extra holds the
        // order's URI.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Uri.parse("torleria://order/50001"), opened.getParcelableExtra<Uri>("DEEPLINK"))

        // The link comes to the home screen, a single task, as a new intent: it shows the order as the checkout sent it,
        // then among the customer's orders.
        val sent = RestStub.start().data.getAsJsonObject("cart").getAsJsonObject("payments").getAsJsonObject(Uri.parse(page).lastPathSegment).getAsJsonObject("order")
        // onNewIntent is protected, hence the reflective call that delivers the intent as the
        // system would to a single-task activity.
        ReflectionHelpers.callInstanceMethod<Unit>(home, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, opened))
        // The fragment is looked up on every call because the container's fragment is replaced
        // while the deep link is handled.
        val detail = { home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? OrderDetailFragment }
        AppTesting.waitFor("the order") { detail()?.view?.findViewById<TextView>(R.id.orderDetailIdLabel)?.text == home.getString(R.string.orderDetailIdLabel, "50001") }
        val view = detail()!!.requireView()
        assertEquals(listOf("Torleria Paris Nation", home.getString(R.string.deliveryPickUpMode),
            home.getString(R.string.orderDetailDeliveryRangeDate, sent.get("delivery_date").asString, sent.get("delivery_range").asString), "A REGLER EN DEPOT"),
            listOf(R.id.orderDetailStoreName, R.id.orderDetailDeliveryModeLabel, R.id.orderDetailPickUpHoursLabel, R.id.orderDetailPaymentLabel).map { CartTesting.text(view, it) })
        val line = view.findViewById<ViewGroup>(R.id.orderDetailProductLayout).getChildAt(0)
        assertEquals(listOf("Perceuse visseuse 18V", home.getString(R.string.orderProductQuantity, "2")), listOf(R.id.orderProductName, R.id.orderProductQuantity).map { CartTesting.text(line, it) })
        // The totals that the summary showed.
        assertEquals(CartTesting.summaryTotals, listOf(R.id.orderDetailProductPriceWithoutVAT, R.id.orderDetailEcoPartAmount, R.id.orderDetailTotalPriceWithoutVAT,
            R.id.orderDetailTotalTaxes, R.id.orderDetailTotalPrice).map { CartTesting.text(view, it) })
        AppTesting.assertReadable(view)
        // Back on the account tab, under the order.
        home.onBackPressedDispatcher.onBackPressed()
        AppTesting.idle()
        AccountTesting.clickMenu(home, AccountMenu.MY_ORDERS)
        val orders = home.supportFragmentManager.fragments.last { it.isVisible }.requireView().findViewById<RecyclerView>(R.id.orderListRecycler)
        AppTesting.waitFor("the new order first") { orders.getChildAt(0)?.let { CartTesting.text(it, R.id.orderItemIdLabel) } == "50001" }
        // Index 2 of the summary totals is the total before tax, the amount the order list shows
        // for each order.
        assertEquals(home.getString(R.string.orderItemPriceLabel, CartTesting.summaryTotals[2]), CartTesting.text(orders.getChildAt(0), R.id.orderItemPriceLabel))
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
        // On refusal the cart screen takes the fragment container again; the cast fails if
        // anything else is on top.
        val cart = CartTesting.home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CartFragment
        // The cart must show its single line again.
        CartTesting.lineList(cart.requireView(), R.id.cartProductRecycler, 1)
        // The test ends only once the loading view is hidden, so no reload is still under way.
        AppTesting.waitFor("the cart loaded") { !cart.requireView().findViewById<View>(R.id.loadingContent).isShown }
    }
}
