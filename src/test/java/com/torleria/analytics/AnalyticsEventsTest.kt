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
import com.torleria.view.login.StartActivity
import com.torleria.view.store.HomeActivity

/**
 * The events the screens fire reach Firebase Analytics with their parameters. The payment screen
 * (CartCheckoutPaymentFragment) is not in this build yet, so the purchase test calls the
 * tracker's order event itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FirebaseAnalyticsRecorder::class])
class AnalyticsEventsTest {

    @Before
    fun setUp() {
        // PDBApplication has created AnalyticsSource as the app starts.
        FirebaseAnalyticsRecorder.EVENTS.clear()
    }

    private fun screenViews() = FirebaseAnalyticsRecorder.EVENTS.filter { it.name == FirebaseAnalytics.Event.SCREEN_VIEW }
        .map { it.params.getString(FirebaseAnalytics.Param.SCREEN_NAME) }

    @Test
    fun theStartScreensFireTheirScreenViews() {
        AppTesting.startServer()
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // With no customer stored the app opens the card step, which logs through AnalyticsSource.
        AppTesting.waitFor("the card step's screen view") { screenViews().isNotEmpty() }
        // The login step, as the start presenter opens it once the card is known, logs through
        // BaseFragment's screenTag and AnalyticsTracker.
        start.displayLogInStep(AppTesting.CARD_NUMBER, null, emptyList())
        AppTesting.waitFor("the login step's screen view") { screenViews().size == 2 }
        assertEquals(setOf("SCREEN_ENTER_PASSWORD_LOGIN", "SCREEN_ENTER_CARD_LOGIN"), screenViews().toSet())
    }

    @Test
    fun theCartsExpressAddFiresAddToCartWithTheProduct() {
        AppTesting.startServer()
        AppTesting.logIn()
        val start = AppTesting.launchStart().get()
        AppTesting.waitFor("the home screen") { start.isFinishing }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        AppTesting.idle()
        home.binding.bottomNavigation.selectedItemId = R.id.navigationCart
        AppTesting.idle()
        val cart = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CartFragment
        val add = cart.childFragmentManager.findFragmentById(R.id.addProductFragment)!!.requireView()
        add.findViewById<TextView>(R.id.newRefEdit).text = "104"
        add.findViewById<TextView>(R.id.articleQuantity).text = "2"
        add.findViewById<View>(R.id.validateAddReference).performClick()

        AppTesting.waitFor("the add_to_cart event") { FirebaseAnalyticsRecorder.last("add_to_cart") != null }
        val event = FirebaseAnalyticsRecorder.last("add_to_cart").params
        assertEquals("Produit (Express)", event.getString("type"))
        assertEquals("Panier", event.getString("location"))
        // The typed article is looked up in the catalogue; its item carries what buildProduct makes.
        with(items(event).single()) {
            assertEquals("104", getString(FirebaseAnalytics.Param.ITEM_ID))
            assertEquals("Scie circulaire 1400W", getString(FirebaseAnalytics.Param.ITEM_NAME))
            assertEquals("Makita", getString(FirebaseAnalytics.Param.ITEM_BRAND))
            assertEquals(159.0, getDouble(FirebaseAnalytics.Param.PRICE), 0.0)
            assertEquals(2, getInt(FirebaseAnalytics.Param.QUANTITY))
        }
    }

    @Test
    fun aPurchaseCarriesItsProducts() {
        val tracker = AnalyticsTracker.getInstance()
        // The purchase names its products by id; they are looked up in the catalogue.
        AppTesting.startServer()
        tracker.logOrderCompleted(
            "purchase", hashMapOf("101" to 2, "104" to 1), "Retrait", 418.8, "CMD-19", 0.0, 69.8,
            CartPaymentMethodEnum.VISA, null, "Dépôt Paris 18"
        )
        AppTesting.waitFor("the purchase event") { FirebaseAnalyticsRecorder.last("purchase") != null }
        val purchase = FirebaseAnalyticsRecorder.last("purchase").params
        assertEquals("CMD-19", purchase.getString(FirebaseAnalytics.Param.TRANSACTION_ID))
        assertEquals(418.8, purchase.getDouble(FirebaseAnalytics.Param.VALUE), 0.0)
        assertEquals("VISA", purchase.getString("checkout_option"))
        assertEquals("Retrait", purchase.getString("type"))
        val bought = items(purchase).associateBy { it.getString(FirebaseAnalytics.Param.ITEM_ID) }
        assertEquals(setOf("101", "104"), bought.keys)
        with(bought.getValue("101")) {
            assertEquals("Perceuse visseuse 18V", getString(FirebaseAnalytics.Param.ITEM_NAME))
            assertEquals("Bosch", getString(FirebaseAnalytics.Param.ITEM_BRAND))
            assertEquals("2 batteries", getString(FirebaseAnalytics.Param.ITEM_VARIANT))
            assertEquals(129.9, getDouble(FirebaseAnalytics.Param.PRICE), 0.0)
            assertEquals(2, getInt(FirebaseAnalytics.Param.QUANTITY))
        }
        assertEquals(1, bought.getValue("104").getInt(FirebaseAnalytics.Param.QUANTITY))
    }

    @Suppress("DEPRECATION")
    private fun items(params: Bundle): List<Bundle> = params.getParcelableArrayList<Bundle>(FirebaseAnalytics.Param.ITEMS)!!
}
