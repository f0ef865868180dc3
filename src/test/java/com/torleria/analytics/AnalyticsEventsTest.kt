package com.torleria.analytics

import android.app.Application
import android.os.Bundle
import app.model.AnalyticsProduct
import app.model.CartPaymentMethodEnum
import com.google.firebase.analytics.FirebaseAnalytics
import com.torleria.stubs.FirebaseAnalyticsRecorder
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
@Config(application = Application::class, shadows = [FirebaseAnalyticsRecorder::class])
class AnalyticsEventsTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        FirebaseAnalyticsRecorder.EVENTS.clear()
        // As PDBApplication.onCreate does.
        AnalyticsSource.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun theStartScreensFireTheirScreenViews() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The steps as the start presenter opens them for a customer who is not logged in: the
        // card step logs through AnalyticsSource, the login step through BaseFragment's screenTag
        // and AnalyticsTracker.
        start.displayCardNumberValidationStep(emptyList())
        ShadowLooper.idleMainLooper()
        start.displayLogInStep("2000000000003", null, emptyList())
        ShadowLooper.idleMainLooper()
        assertEquals(
            listOf("SCREEN_ENTER_PASSWORD_LOGIN", "SCREEN_ENTER_CARD_LOGIN"),
            FirebaseAnalyticsRecorder.EVENTS.filter { it.name == FirebaseAnalytics.Event.SCREEN_VIEW }
                .map { it.params.getString(FirebaseAnalytics.Param.SCREEN_NAME) }
        )
    }

    @Test
    fun addToCartAndPurchaseReachFirebaseWithTheirProducts() {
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

        tracker.logOrderCompleted(
            "purchase", hashMapOf("P42" to 3, "P7" to 1), "Retrait", 81.0, "CMD-19", 0.0, 13.5,
            CartPaymentMethodEnum.VISA, null, null
        )
        val purchase = FirebaseAnalyticsRecorder.last("purchase").params
        assertEquals("CMD-19", purchase.getString(FirebaseAnalytics.Param.TRANSACTION_ID))
        assertEquals(81.0, purchase.getDouble(FirebaseAnalytics.Param.VALUE), 0.0)
        assertEquals(13.5, purchase.getDouble(FirebaseAnalytics.Param.TAX), 0.0)
        assertEquals("VISA", purchase.getString("checkout_option"))
        assertEquals(
            mapOf("P42" to 3L, "P7" to 1L),
            items(purchase).associate { it.getString(FirebaseAnalytics.Param.ITEM_ID) to it.getLong(FirebaseAnalytics.Param.QUANTITY) }
        )
    }

    @Suppress("DEPRECATION")
    private fun items(params: Bundle): List<Bundle> = params.getParcelableArrayList<Bundle>(FirebaseAnalytics.Param.ITEMS)!!
}
