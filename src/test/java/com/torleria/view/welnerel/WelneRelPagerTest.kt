/*
 * Drives the edito screen under Robolectric: each test starts the server, logs a customer in,
 * opens the home screen from the edito link, then polls with AppTesting.waitFor because the pager
 * fills in after the screen opens. The first test checks the toolbar, both tabs and, through
 * shownCards, the cards of each tab in turn. The second test uses another customer and expects the
 * error toast and no tabs.
 */
package com.torleria.view.welnerel

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WelneRelPagerTest {

    /** The number of cards of the pager's current page, and the title and description of the first one shown. */
    private fun shownCards(pager: WelneRelPagerFragment): Pair<Int, Pair<String, String>?> {
        val binding = app.databinding.WelneRelBinding.bind(pager.requireView())
        val page = (binding.viewPager.adapter as WelneRelPagerAdapter).getItem(binding.viewPager.currentItem)
        val list = page.requireView().findViewById<RecyclerView>(R.id.welneRelCardRecyclerView)
        // itemCount is the adapter's total, not the number of rows laid out. getChildAt(0) is null
        // until a row is laid out, so a null second half means the cards are not shown yet.
        return list.adapter!!.itemCount to list.getChildAt(0)?.let {
            it.findViewById<TextView>(R.id.editoCardTitleTextView).text.toString() to
                it.findViewById<TextView>(R.id.editoCardDescriptionTextView).text.toString()
        }
    }

    /** Starts the app with the customer logged in and the edito link, and opens the home screen that it hands on to. */
    private fun openEditoFromTheStart(cardNumber: String, password: String, customerId: Int): HomeActivity {
        AppTesting.startServer()
        AppTesting.logIn(cardNumber, password, customerId)
        return AppTesting.homeFromStart("torleria://edito")
    }

    /**
     * as? yields null while the container holds no fragment or a different one, so the polling
     * lambdas can chain with ?. instead of throwing.
     */
    private fun HomeActivity.pager() = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? WelneRelPagerFragment

    @Test
    fun editoLinkFromTheStartShowsTheStoresCategoriesAsTabsWithTheirCards() {
        val home = openEditoFromTheStart(AppTesting.CARD_NUMBER, AppTesting.PASSWORD, AppTesting.CUSTOMER_ID)
        // Any null along the chain makes the condition false, so the poll goes on until the
        // fragment exists and holds exactly two tabs.
        AppTesting.waitFor("the edito pages") {
            home.pager()?.view?.findViewById<TabLayout>(R.id.welneRelTabLayout)?.tabCount == 2
        }
        val pager = home.pager()!!
        val binding = app.databinding.WelneRelBinding.bind(pager.requireView())
        assertEquals("Conseils et idées", binding.toolbar.title.toString())
        assertEquals(listOf("Jardin", "Salle de bains"), (0..1).map { binding.tabLayout.getTabAt(it)!!.text.toString() })
        AppTesting.waitFor("the first category's cards") { shownCards(pager).second != null }
        assertEquals(2 to ("Une terrasse en bois" to "Choisir ses lames.\nPoser les lambourdes."), shownCards(pager))

        // shownCards follows the pager's current item, so this passes only after the tab selection
        // has carried over to the pager and that page's list shows its single card.
        binding.tabLayout.getTabAt(1)!!.select()
        AppTesting.waitFor("the second category's cards") {
            shownCards(pager) == (1 to ("Carreler une douche" to "Étancher avant de carreler."))
        }
    }

    @Test
    fun aStoreWithoutEditoPagesShowsTheErrorAndNoTabs() {
        // The second customer's store has no editorial pages in the stand-in's data.
        val home = openEditoFromTheStart("2000000000001", "Torleria2!", 102)
        // getLatestToast is null until a toast appears; the condition holds once that toast's
        // custom view shows the app's error text.
        AppTesting.waitFor("the error message") {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_error_message)?.text ==
                home.getString(R.string.error_message)
        }
        AppTesting.assertToastReadable(home.window.decorView)
        assertEquals(0, home.pager()!!.requireView().findViewById<TabLayout>(R.id.welneRelTabLayout).tabCount)
    }
}
