package com.torleria.analytics

import android.os.Bundle
import app.model.AnalyticsProduct
import app.model.CartPaymentMethodEnum
import com.google.firebase.analytics.FirebaseAnalytics
import com.torleria.stubs.FirebaseAnalyticsRecorder
import com.torleria.stubs.RestStub
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import com.torleria.view.login.StartActivity

/**
 * The events the screens fire reach Firebase Analytics with their parameters. The screens that add
 * to the cart and pay (ProductDetailCartFragment, CartCheckoutPaymentFragment) are not in this
 * build yet, so the second test calls AnalyticsTracker as they do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FirebaseAnalyticsRecorder::class])
class AnalyticsEventsTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // PDBApplication has created AnalyticsSource as the app starts.
        FirebaseAnalyticsRecorder.EVENTS.clear()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun theStartScreensFireTheirScreenViews() {
        RestStub.start()
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // With no customer stored the app opens the card step, which logs through AnalyticsSource.
        val end = System.currentTimeMillis() + 5000
        while (FirebaseAnalyticsRecorder.last(FirebaseAnalytics.Event.SCREEN_VIEW) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The login step, as the start presenter opens it once the card is known, logs through
        // BaseFragment's screenTag and AnalyticsTracker.
        start.displayLogInStep("2000000000003", null, emptyList())
        ShadowLooper.idleMainLooper()
        assertEquals(
            listOf("SCREEN_ENTER_PASSWORD_LOGIN", "SCREEN_ENTER_CARD_LOGIN"),
            FirebaseAnalyticsRecorder.EVENTS.filter { it.name == FirebaseAnalytics.Event.SCREEN_VIEW }
                .map { it.params.getString(FirebaseAnalytics.Param.SCREEN_NAME) }
        )
    }

    @Test
    fun addToCartAndPurchaseCarryTheirProducts() {
        val tracker = AnalyticsTracker.getInstance()

        tracker.logProductEvent(
            "add_to_cart",
            AnalyticsProduct("P42", "Parquet chêne", "Sols", "Parquets", brand = "Brico", price = 24.5, quantity = 3),
            "Produit", "Fiche produit"
        )
        val cart = FirebaseAnalyticsRecorder.last("add_to_cart").params
        assertEquals("Produit", cart.getString("type"))
        assertEquals("Fiche produit", cart.getString("location"))
        val item = items(cart).single()
        assertEquals("P42", item.getString(FirebaseAnalytics.Param.ITEM_ID))
        assertEquals("Parquets", item.getString(FirebaseAnalytics.Param.ITEM_CATEGORY2))
        assertEquals(24.5, item.getDouble(FirebaseAnalytics.Param.PRICE), 0.0)
        assertEquals(3L, item.getLong(FirebaseAnalytics.Param.QUANTITY))

        // The purchase names its products by id; they are looked up in the catalogue.
        RestStub.start()
        tracker.logOrderCompleted(
            "purchase", hashMapOf("101" to 2, "104" to 1), "Retrait", 418.8, "CMD-19", 0.0, 69.8,
            CartPaymentMethodEnum.VISA, null, "Dépôt Paris 18"
        )
        val end = System.currentTimeMillis() + 5000
        while (FirebaseAnalyticsRecorder.last("purchase") == null && System.currentTimeMillis() < end) Thread.sleep(20)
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
