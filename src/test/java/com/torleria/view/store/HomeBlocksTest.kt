/*
 * Checks the home tab's child blocks and the home screen's actions that only a logged-in customer
 * gets. block finds a child fragment of HomeFragment by tag and returns its view. names reads
 * product names from the image rows of a carousel's ListAdapter. When a test needs other data, it
 * edits the server's data before logIn, then waits for loads to finish before asserting.
 */
package com.torleria.view.store

import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.comparator.adapter.ComparatorDetailRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home tab's blocks around the carousels, and the home screen's actions for a customer. */
@RunWith(RobolectricTestRunner::class)
class HomeBlocksTest {

    /**
     * The cast fails if another fragment fills the container and !! fails if the tag is absent, so
     * this works only while the home tab is shown.
     */
    private fun block(home: HomeActivity, tag: String): View =
        (home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HomeFragment).childFragmentManager.findFragmentByTag(tag)!!.requireView()

    /**
     * No adapter or a non-ListAdapter gives an empty list; only RowImages rows count, each giving
     * its images' productName values, nulls kept.
     */
    private fun names(recycler: RecyclerView): List<String?> =
        (recycler.adapter as? ListAdapter<*, *>)?.currentList.orEmpty()
            .filterIsInstance<ComparatorDetailRow.RowImages>().flatMap { it.imagesMap.orEmpty().values.map { p -> p.productName } }

    @Test
    fun homeTabShowsTheStoresHappyHoursAndTheLastBoughtProducts() {
        val home = AppTesting.openHome()
        val offer = block(home, "HappyHoursOfferFragment") as TextView
        AppTesting.waitFor("the happy hours") { offer.visibility == View.VISIBLE }
        // The expected text is formatted from the string resource with the offer text and 19, so
        // the check follows the resource's wording.
        assertEquals(home.getString(R.string.happyHoursOffer, "Heures promo : -10 % sur la peinture", 19), offer.text.toString())
        // 0xFFFFFFFF is opaque white; toInt() turns the Long literal into the signed ARGB int that
        // TextView returns.
        assertEquals(0xFFFFFFFF.toInt(), offer.currentTextColor)
        AppTesting.assertReadable(offer)

        val bought = block(home, "HomeProductTransactionFragment")
        // The carousel fills after the orders load, so the test waits for names before comparing
        // them.
        AppTesting.waitFor("the products last bought") { names(bought.findViewById(R.id.homeStoreProductTransactionRecycler)).isNotEmpty() }
        // The latest order first, each product once, the cancelled order left out.
        assertEquals(listOf("Perceuse visseuse 18V", "Plan de travail chêne 3m", "Peinture murale blanche 10L"),
            names(bought.findViewById(R.id.homeStoreProductTransactionRecycler)))
        AppTesting.assertReadable(bought)
    }

    @Test
    fun employeesGetNoHappyHours() {
        val stub = AppTesting.startServer()
        // The employee flag is set on the user's record before logIn, so the session starts as an
        // employee.
        stub.data.getAsJsonObject("login").getAsJsonObject("users").getAsJsonObject(AppTesting.CARD_NUMBER).addProperty("is_pd_b_employee", true)
        AppTesting.logIn()
        val home = AppTesting.homeFromStart()
        // Nothing becomes visible to wait for, so the test idles before checking that the offer
        // stays hidden.
        AppTesting.idle(20)
        assertEquals(View.GONE, block(home, "HappyHoursOfferFragment").visibility)
    }

    @Test
    fun offlineNoticeShowsWhileTheNetworkIsGone() {
        val connectivity = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ConnectivityManager::class.java)
        // The default network is made inactive before the home screen opens, so the app starts
        // offline.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        val home = AppTesting.openHome()
        val notice = block(home, "OfflineStateFragment")
        AppTesting.waitFor("the offline notice") { notice.visibility == View.VISIBLE }
        assertEquals(home.getString(R.string.offlineStateDesc), notice.findViewById<TextView>(R.id.offlineStateDesc).text.toString())
        AppTesting.assertReadable(notice)

        // The network is back before the click; otherwise the notice would stay shown.
        shadowOf(connectivity).setDefaultNetworkActive(true)
        notice.findViewById<View>(R.id.goToOnlineMode).performClick()
        AppTesting.idle()
        assertEquals(View.GONE, notice.visibility)
    }

    @Test
    fun customersLoyaltyCardShowsItsCardThenItsBarcode() {
        val home = AppTesting.openHome()
        // onPrimaryAction on the home container opens the loyalty card dialog for a customer.
        home.homeContainer.onPrimaryAction()
        AppTesting.idle()
        val card = home.supportFragmentManager.findFragmentByTag(UserCardDialogFragment.TAG) as UserCardDialogFragment
        val image = card.requireView().findViewById<ImageView>(R.id.userProfileCard)
        // The bitmap's size shows which image is loaded: a width of 340 marks the card, and after
        // the click a height of 120 marks the barcode.
        AppTesting.waitFor("the card") { ((image.drawable as? BitmapDrawable)?.bitmap?.width ?: 0) == 340 }
        // The stand-in draws the card 340 px wide, and the barcode 120 px high.
        AppTesting.assertReadable(card.requireView())
        image.performClick()
        AppTesting.waitFor("the barcode") { (image.drawable as BitmapDrawable).bitmap.height == 120 }
        card.requireView().findViewById<View>(R.id.closeCard).performClick()
        AppTesting.idle()
        // Closing removes the dialog from the fragment manager, so looking it up by tag returns
        // null.
        assertEquals(null, home.supportFragmentManager.findFragmentByTag(UserCardDialogFragment.TAG))
    }

    @Test
    fun guestHasNoneOfTheCustomersActions() {
        AppTesting.startServer()
        val start = AppTesting.launchStart().get()
        // The topmost visible fragment in startContent is the start flow's current step.
        fun step(): Fragment? = start.supportFragmentManager.fragments.lastOrNull { it.isVisible && it.id == R.id.startContent }
        AppTesting.waitFor("the card-number step") { step()?.view?.findViewById<View>(R.id.laterButton) != null }
        // laterButton skips entering a card number, which leads to guest mode.
        step()!!.requireView().findViewById<View>(R.id.laterButton).performClick()
        AppTesting.waitFor("the home screen") { start.isFinishing }
        // The start activity finishes after starting the home screen; the intent it started is
        // built here into a HomeActivity.
        val home = org.robolectric.Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        AppTesting.waitFor("the guest's mode") { home.store.isGuest() }

        home.navigateToProducts()
        // A guest gets a toast and stays on the home tab.
        assertEquals(home.getString(R.string.homeGuestUnavailable), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigationHome, home.binding.bottomNavigation.selectedItemId)
        home.homeContainer.onPrimaryAction()
        AppTesting.idle()
        assertEquals(null, home.supportFragmentManager.findFragmentByTag(UserCardDialogFragment.TAG))

        // A customer opened afterwards does reach the products screen, so the refusal above comes
        // from guest mode.
        val customer = AppTesting.openHome()
        customer.navigateToProducts()
        AppTesting.idle()
        assertNotNull(customer.supportFragmentManager.findFragmentByTag("ProductFragment"))
    }
}
