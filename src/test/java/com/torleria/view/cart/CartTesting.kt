/*
 * Opens the cart tab on a started, logged-in app and walks a customer through it, step by step,
 * for the cart, pickup and checkout tests. openCart must run first, because it sets home, through
 * which every later lookup goes. Each step waits for its view to exist or turn enabled before
 * touching it, since the screens update as the server answers. lineList waits for a list to reach
 * an exact row count and then lays it out, so its rows can be read by index. openCheckout chains
 * the whole flow and keeps the summary's amounts in summaryTotals for later checks.
 */
package com.torleria.view.cart

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.checkout.CartCheckoutFragment
import com.torleria.view.cart.detail.CartFragment
import com.torleria.view.cart.pickup.CartPickupInformationFragment
import com.torleria.view.cart.pickup.PickupFragment
import com.torleria.view.store.HomeActivity
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The cart tab as the app opens it after its start, and the steps a customer takes on it. */
object CartTesting {

    /**
     * Set by openCart. Reading it before openCart has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var home: HomeActivity

    /** The checkout summary's sub-total, eco-participation, total HT, taxes and total TTC, as [openCheckout] read them. */
    var summaryTotals = listOf<String>()

    fun openCart(): CartFragment {
        // The order matters: the server first, then the login, then the home activity, so the home
        // screen starts with a logged-in customer.
        AppTesting.startServer()
        AppTesting.logIn()
        home = AppTesting.homeFromStart()
        AppTesting.idle()
        // Selecting the cart item of the bottom navigation puts CartFragment in fragmentContainer,
        // and the next idle lets that transaction run.
        home.binding.bottomNavigation.selectedItemId = R.id.navigationCart
        AppTesting.idle()
        return home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CartFragment
    }

    /** Types a reference and its quantity in the express add, and waits for the cart's lines to count [lines]. */
    fun expressAdd(cart: CartFragment, reference: String, quantity: Int, lines: Int): RecyclerView {
        val add = cart.childFragmentManager.findFragmentById(R.id.addProductFragment)!!.requireView()
        add.findViewById<TextView>(R.id.newRefEdit).text = reference
        add.findViewById<TextView>(R.id.articleQuantity).text = quantity.toString()
        // lines is the cart's total line count expected afterwards, not the number added. A
        // second, different product passes 2.
        add.findViewById<View>(R.id.validateAddReference).performClick()
        return lineList(cart.requireView(), R.id.cartProductRecycler, lines)
    }

    /** The list of the given id, laid out whole at its screen's width once it holds [lines] lines, and in its place again at the next layout. */
    fun lineList(root: View, id: Int, lines: Int): RecyclerView {
        val list = root.findViewById<RecyclerView>(id)
        // A list with no adapter yet counts as 0 lines, so the wait keeps polling instead of
        // failing on null.
        AppTesting.waitFor("$lines lines") { (list.adapter?.itemCount ?: 0) == lines }
        AppTesting.idle()
        val width = list.rootView.width
        // RecyclerView only creates child views for rows that fit its laid-out height. The
        // 4000-pixel height and the full screen width let getChildAt reach every row the tests
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, width, 4000)
        // requestLayout lets the next layout pass put the list back at its real size.
        list.requestLayout()
        return list
    }

    /** A view's text, its number spaces read as plain ones. */
    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString().replace('\u00a0', ' ').replace('\u202f', ' ')

    /** The checkout of a pickup of two drills, from the cart tab through the pickup slot, its information and the summary. */
    fun openCheckout(): CartCheckoutFragment {
        val cart = openCart()
        // Two drills as one line, the same cart the pickup test starts from.
        expressAdd(cart, "101", 2, 1)
        val access = cart.childFragmentManager.findFragmentById(R.id.nextStepAccessFragment)!!
        AppTesting.waitFor("the pickup action") { access.requireView().findViewById<View>(R.id.cartAccessPickUpAction).isEnabled }
        access.requireView().findViewById<View>(R.id.cartAccessPickUpAction).performClick()
        clickWhenEnabled("the pickup cart's validation") { home.supportFragmentManager.findFragmentByTag("CartPickupFragment")?.view?.findViewById(R.id.cartPickupValidate) }
        clickWhenEnabled("the pickup slot's validation") {
            // The pickup step holds a single child fragment, whose validateSelection confirms the
            // slot. singleOrNull returns null, and so no click, while there are zero or several.
            home.supportFragmentManager.findFragmentByTag(PickupFragment.TAG)?.childFragmentManager?.fragments?.singleOrNull()?.view?.findViewById(R.id.validateSelection)
        }
        clickWhenEnabled("the pickup information's summary") { home.supportFragmentManager.findFragmentByTag(CartPickupInformationFragment.TAG)?.view?.findViewById(R.id.cartAccessSummary) }
        // Checkout becoming enabled is taken as the summary being filled in, so the amounts read
        // just after are final.
        AppTesting.waitFor("the summary") { home.supportFragmentManager.findFragmentByTag("CartSummaryFragment")?.view?.findViewById<View>(R.id.cartAccessCheckout)?.isEnabled == true }
        val summary = home.supportFragmentManager.findFragmentByTag("CartSummaryFragment")!!.requireView()
        AppTesting.assertReadable(summary)
        // The order is sub-total, eco-participation, total HT, taxes, total TTC, the order in
        // which summaryTotals is documented.
        summaryTotals = listOf(R.id.orderDetailProductPriceWithoutVAT, R.id.orderDetailEcoPartAmount, R.id.orderDetailTotalPriceWithoutVAT, R.id.orderDetailTotalTaxes, R.id.totalPriceTV).map { text(summary, it) }
        clickWhenEnabled("the summary's checkout") { home.supportFragmentManager.findFragmentByTag("CartSummaryFragment")?.view?.findViewById(R.id.cartAccessCheckout) }

        AppTesting.waitFor("the checkout") { home.supportFragmentManager.findFragmentByTag(CartCheckoutFragment.TAG)?.view != null }
        val checkout = home.supportFragmentManager.findFragmentByTag(CartCheckoutFragment.TAG) as CartCheckoutFragment
        // The checkout is returned only once its presenter holds payment methods, so callers can
        // act on them at once.
        AppTesting.waitFor("the pickup's payment methods") { checkout.presenter.paymentMethodListFlow.value.data != null }
        return checkout
    }

    /** The payment page's web view, once it loads the billing service's page. */
    fun paymentPage(): WebView {
        // waitWithFrames, rather than AppTesting.waitFor alone, moves the main looper forward
        // between checks.
        waitWithFrames("the payment page") { home.supportFragmentManager.findFragmentByTag("CartCheckoutPaymentFragment")?.view != null }
        val webView = home.supportFragmentManager.findFragmentByTag("CartCheckoutPaymentFragment")!!.requireView().findViewById<WebView>(R.id.webView)
        // A non-null lastLoadedUrl means the web view has been given a URL to load.
        AppTesting.waitFor("the billing page") { shadowOf(webView).lastLoadedUrl != null }
        return webView
    }

    /** Clicks the view once it is there and enabled. */
    fun clickWhenEnabled(what: String, view: () -> View?) {
        // The lambda is called again on every poll, so a view that is recreated is found anew.
        AppTesting.waitFor(what) { view()?.isEnabled == true }
        // The lambda is called once more for the click. A view gone since the wait would make !!
        // throw.
        view()!!.performClick()
    }

    /** Waits while the screen's frames run, as a composition reacts to an answer. */
    fun waitWithFrames(what: String, condition: () -> Boolean) =
        AppTesting.waitFor(what, 15000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /** A stand-in page, fetched as the web view would, its redirects left to the caller. */
    fun fetch(url: String) = (URL(url).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
}
