/*
 * Drives real screens under Robolectric and reads back what FirebaseAnalyticsRecorder captured, so
 * the tests assert on event names and parameter bundles rather than on what the screens display.
 * Events come from work on the main looper and on background threads, so each test polls the
 * recorder through AppTesting.waitFor. The recorder keeps its events in a static list, which is
 * why it is emptied before every test. One test covers the two start screen views, one the cart's
 * express add, and one the full pickup checkout through to the payment page's redirect.
 */
package com.torleria.analytics

import android.os.Bundle
import app.model.CartPaymentMethodEnum
import com.google.firebase.analytics.FirebaseAnalytics
import com.torleria.stubs.FirebaseAnalyticsRecorder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.TextView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.detail.CartFragment
import com.torleria.view.cart.CartTesting
import com.torleria.view.cart.checkout.CartCheckoutEvent
import com.torleria.view.cart.checkout.CartCheckoutFragment
import com.torleria.view.cart.pickup.CartPickupInformationFragment
import com.torleria.view.cart.pickup.PickupFragment
import com.torleria.stubs.CartRoutes
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import com.torleria.view.login.StartActivity
import com.torleria.view.store.HomeActivity

/**
 * The events the screens fire reach Firebase Analytics with their parameters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FirebaseAnalyticsRecorder::class])
class AnalyticsEventsTest {

    /**
     * Clearing the list keeps events recorded by an earlier test from satisfying this test's
     * waits.
     */
    @Before
    fun setUp() {
        // PDBApplication has created AnalyticsSource as the app starts.
        FirebaseAnalyticsRecorder.EVENTS.clear()
    }

    /**
     * Only screen_view events count here, mapped to their screen-name parameter in the order they
     * were recorded.
     */
    private fun screenViews() = FirebaseAnalyticsRecorder.EVENTS.filter { it.name == FirebaseAnalytics.Event.SCREEN_VIEW }
        .map { it.params.getString(FirebaseAnalytics.Param.SCREEN_NAME) }

    @Test
    fun theStartScreensFireTheirScreenViews() {
        AppTesting.startServer()
        // setup takes the activity through create, start and resume, so its start flow runs.
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // With no customer stored the app opens the card step, which logs through AnalyticsSource.
        AppTesting.waitFor("the card step's screen view") { screenViews().isNotEmpty() }
        // The login step, as the start presenter opens it once the card is known, logs through
        // BaseFragment's screenTag and AnalyticsTracker.
        start.displayLogInStep(AppTesting.CARD_NUMBER, null, emptyList())
        // The wait needs exactly two screen views. If a third were logged before the check ran,
        // the wait would time out.
        AppTesting.waitFor("the login step's screen view") { screenViews().size == 2 }
        // The comparison uses sets, so the order of the two views does not matter; the size check
        // above is what catches duplicates.
        assertEquals(setOf("SCREEN_ENTER_PASSWORD_LOGIN", "SCREEN_ENTER_CARD_LOGIN"), screenViews().toSet())
    }

    @Test
    fun theCartsExpressAddFiresAddToCartWithTheProduct() {
        val home = AppTesting.openHome()
        // Selecting the bottom-navigation item swaps the cart fragment into the container, and
        // idle lets that transaction run before the lookup.
        home.binding.bottomNavigation.selectedItemId = R.id.navigationCart
        AppTesting.idle()
        val cart = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CartFragment
        // The express-add form is a child fragment of the cart, not a view of the cart itself.
        val add = cart.childFragmentManager.findFragmentById(R.id.addProductFragment)!!.requireView()
        add.findViewById<TextView>(R.id.newRefEdit).text = "104"
        add.findViewById<TextView>(R.id.articleQuantity).text = "2"
        add.findViewById<View>(R.id.validateAddReference).performClick()

        AppTesting.waitFor("the add_to_cart event") { FirebaseAnalyticsRecorder.last("add_to_cart") != null }
        // last returns the most recent add_to_cart event, which the wait above has just shown is
        // there.
        val event = FirebaseAnalyticsRecorder.last("add_to_cart").params
        assertEquals("Produit (Express)", event.getString("type"))
        assertEquals("Panier", event.getString("location"))
        // The typed article is looked up in the catalogue; its item carries what buildProduct makes.
        with(items(event).single()) {
            assertEquals("104", getString(FirebaseAnalytics.Param.ITEM_ID))
            assertEquals("Scie circulaire 1400W", getString(FirebaseAnalytics.Param.ITEM_NAME))
            assertEquals("Makita", getString(FirebaseAnalytics.Param.ITEM_BRAND))
            // With a delta of 0.0, the price must match exactly.
            assertEquals(159.0, getDouble(FirebaseAnalytics.Param.PRICE), 0.0)
            assertEquals(2, getInt(FirebaseAnalytics.Param.QUANTITY))
        }
    }

    @Test
    fun aPaidOrderFiresPurchaseWithItsProducts() {
        val cart = CartTesting.openCart()
        // This adds article 101 through the cart's express form.
        CartTesting.expressAdd(cart, "101", 2, 1)
        val home = CartTesting.home
        // tagged only looks among the home activity's top-level fragments.
        fun tagged(tag: String) = home.supportFragmentManager.findFragmentByTag(tag)
        // The lambda is evaluated again on every poll, because the fragment holding the view may
        // not exist yet and yields null until it does.
        fun clickWhenEnabled(what: String, view: () -> View?) {
            AppTesting.waitFor(what) { view()?.isEnabled == true }
            view()!!.performClick()
        }
        // Each step's fragment only appears after the previous click, so these clicks must stay in
        // this order: pickup, pickup cart, slot, pickup information, summary.
        clickWhenEnabled("the pickup action") { cart.childFragmentManager.findFragmentById(R.id.nextStepAccessFragment)!!.view?.findViewById(R.id.cartAccessPickUpAction) }
        clickWhenEnabled("the pickup cart's validation") { tagged("CartPickupFragment")?.view?.findViewById(R.id.cartPickupValidate) }
        clickWhenEnabled("the pickup slot's validation") { tagged(PickupFragment.TAG)?.childFragmentManager?.fragments?.singleOrNull()?.view?.findViewById(R.id.validateSelection) }
        clickWhenEnabled("the pickup information's summary") { tagged(CartPickupInformationFragment.TAG)?.view?.findViewById(R.id.cartAccessSummary) }
        clickWhenEnabled("the summary's checkout") { tagged("CartSummaryFragment")?.view?.findViewById(R.id.cartAccessCheckout) }
        // Once the checkout presenter's payment-method flow holds data, a store payment is started
        // through the presenter's event rather than by a click.
        AppTesting.waitFor("the payment methods") { (tagged(CartCheckoutFragment.TAG) as? CartCheckoutFragment)?.presenter?.paymentMethodListFlow?.value?.data != null }
        (tagged(CartCheckoutFragment.TAG) as CartCheckoutFragment).presenter.onEvent(CartCheckoutEvent.StartPayment(CartPaymentMethodEnum.STORE))

        // The payment page: the billing stand-in answers paid (the test's own call), and the page's
        // success address fires the purchase.
        AppTesting.waitFor("the payment page") {
            // idleFor moves the main looper's clock forward by 50 ms on each poll, so work posted
            // with a delay also runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            tagged("CartCheckoutPaymentFragment")?.view?.let { shadowOf(it.findViewById<WebView>(R.id.webView)).lastLoadedUrl } != null
        }
        // The page counts as loaded once the web view has recorded a URL.
        val webView = tagged("CartCheckoutPaymentFragment")!!.requireView().findViewById<WebView>(R.id.webView)
        val page = shadowOf(webView).lastLoadedUrl
        // The page's last path segment identifies the payment that is marked as paid on the test
        // server.
        CartRoutes.setPaid(Uri.parse(page).lastPathSegment!!)
        // The page is fetched directly with redirects turned off, so the Location header that the
        // server returns for a paid page can be read.
        val paid = (URL(page).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }.getHeaderField("Location")
        // That address is handed to the web view's client as if the page had navigated there, and
        // this is what fires the purchase.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, paid)

        AppTesting.waitFor("the purchase event") { FirebaseAnalyticsRecorder.last("purchase") != null }
        val purchase = FirebaseAnalyticsRecorder.last("purchase").params
        // The checkout option is the name of the payment method enum constant that was passed
        // above.
        assertEquals("STORE", purchase.getString("checkout_option"))
        assertEquals("Retrait", purchase.getString("type"))
        // The order's number, which the paid page gives.
        assertEquals("50001", purchase.getString(FirebaseAnalytics.Param.TRANSACTION_ID))
        // The order holds one line, so exactly one item bundle is expected.
        val bought = items(purchase).single()
        assertEquals("101", bought.getString(FirebaseAnalytics.Param.ITEM_ID))
        assertEquals("Perceuse visseuse 18V", bought.getString(FirebaseAnalytics.Param.ITEM_NAME))
        assertEquals("Bosch", bought.getString(FirebaseAnalytics.Param.ITEM_BRAND))
        assertEquals(2, bought.getInt(FirebaseAnalytics.Param.QUANTITY))
    }

    /**
     * Reading the list without a class argument is deprecated, so the warning is suppressed.
     */
    @Suppress("DEPRECATION")
    private fun items(params: Bundle): List<Bundle> = params.getParcelableArrayList<Bundle>(FirebaseAnalytics.Param.ITEMS)!!
}
