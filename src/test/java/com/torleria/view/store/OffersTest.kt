/*
 * Follows the cards in the catalogue's row on the products tab to the screens they open.
 * catalogueCards selects the products tab, waits for the store-insert list to fill and returns the
 * first row's card recycler; clickRow lays a recycler out and taps one of its rows. One test goes
 * from the offer card to its category and then to an offer's product list. The other taps a
 * category card and feeds the activity it starts back into the home screen, which must then show a
 * category landing with its ranges.
 */
package com.torleria.view.store

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.FragmentStoreInsertBinding
import app.databinding.StoreInsertCardsBinding
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.jobdomain.detail.CategoryLandingFragment
import com.torleria.view.jobdomain.detail.RangeAdapter
import com.torleria.view.offer.OfferCategoryFragment
import com.torleria.view.product.list.ProductListAdapter
import com.torleria.view.storeinsert.detail.StoreOfferDetailFragment
import com.torleria.view.storeinsert.list.StoreInsertListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OffersTest {

    /**
     * Measures unbounded, then lays the recycler out at a fixed 1080 by 2000, so the visible rows
     * get view holders; an unlaid row gives null and the !! fails the test. Idling afterwards lets
     * the fragment work from the click run.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppTesting.idle()
    }

    /** The home screen on its products tab, the store's inserts loaded: the catalogue's row of cards. */
    private fun catalogueCards(home: HomeActivity): RecyclerView {
        home.binding.bottomNavigation.selectedItemId = R.id.navigationProducts
        AppTesting.idle()
        val products = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ProductFragment
        val inserts = products.childFragmentManager.findFragmentById(R.id.storeInsertListFragment) as StoreInsertListFragment
        val rows = FragmentStoreInsertBinding.bind(inserts.requireView()).fragmentStoreInsertLayout
        // The inserts load asynchronously; only the first row is used, so one row is enough to go
        // on.
        AppTesting.waitFor("the store's inserts") { rows.childCount > 0 }
        AppTesting.assertReadable(products.requireView())
        return StoreInsertCardsBinding.bind(rows.getChildAt(0)).storeInsertCardsRecycler
    }

    @Test
    fun offerCardOpensItsCategoryWhoseOfferListsItsProducts() {
        AppTesting.startServer()
        // Exceptions left uncaught on any thread are printed by this handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        AppTesting.logIn()
        val home = AppTesting.homeFromStart()
        AppTesting.idle()

        // The offer card leads the catalogue's row.
        catalogueCards(home).clickRow(0)

        val category = home.supportFragmentManager.findFragmentByTag("OfferCategoryFragment") as OfferCategoryFragment
        val blocs = category.requireView().findViewById<RecyclerView>(R.id.offer_categories_rv)
        // Exactly two offer blocs must load for this category before the first one is tapped.
        AppTesting.waitFor("the category's offers") { (blocs.adapter?.itemCount ?: 0) == 2 }
        assertEquals("Offres peinture", home.supportActionBar?.title)
        AppTesting.assertReadable(category.requireView())
        blocs.clickRow(0)

        val offer = home.supportFragmentManager.findFragmentByTag(StoreOfferDetailFragment.TAG) as StoreOfferDetailFragment
        val list = offer.requireView().findViewById<RecyclerView>(R.id.searchResultRecycler)
        var names = emptyList<String>()
        AppTesting.waitFor("the offer's products") {
            // While the products load, the adapter may not be a ProductListAdapter yet or its list
            // may be empty; the safe cast and orEmpty keep the wait polling instead of throwing.
            names = (list.adapter as? ProductListAdapter)?.currentList?.map { it.name }.orEmpty()
            names.isNotEmpty()
        }
        assertEquals(listOf("Peinture murale blanche 10L"), names)
        val message = offer.requireView().findViewById<ViewGroup>(R.id.storeOfferLayout)
        // The offer's message block must be shown for this offer.
        assertEquals(android.view.View.VISIBLE, message.visibility)
        assertEquals("Peintures murales -20%", offer.requireView().findViewById<android.widget.TextView>(R.id.productListTitle).text.toString())
        AppTesting.assertReadable(offer.requireView())
    }

    @Test
    fun categoryCardOpensItsCategorysLandingAsASuggestedCategoryDoes() {
        AppTesting.startServer()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        AppTesting.logIn()
        // Built by hand and not through homeFromStart, because the controller is needed to deliver
        // the intent the card starts.
        val controller = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)).setup()
        val home = controller.get()
        AppTesting.idle()

        // The floors' card, whose category has its sub-categories; its request comes back to the home screen (single task).
        catalogueCards(home).clickRow(2)
        // startedActivity gives the intent the card started; newIntent delivers it to this same
        // activity, which then shows the landing in its container.
        controller.newIntent(AppTesting.startedActivity(home)!!)
        AppTesting.idle()
        val landing = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CategoryLandingFragment
        val ranges = landing.requireView().findViewById<RecyclerView>(R.id.jobDomainHierarchyRecycler)
        // The landing lists the category's sub-categories in this order.
        assertEquals(listOf("Parquets", "Carrelages"), (ranges.adapter as RangeAdapter).currentList.map { it.label })
        AppTesting.assertReadable(landing.requireView())
    }
}
