package com.torleria.view.store

import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentStoreInsertBinding
import app.databinding.StoreInsertCardsBinding
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.offer.OfferCategoryFragment
import com.torleria.view.product.list.ProductListAdapter
import com.torleria.view.storeinsert.detail.StoreOfferDetailFragment
import com.torleria.view.storeinsert.list.StoreInsertListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OffersTest {

    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppTesting.idle()
    }

    @Test
    fun offerCardOpensItsCategoryWhoseOfferListsItsProducts() {
        AppTesting.startServer()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        AppTesting.logIn()
        val home = AppTesting.homeFromStart()
        AppTesting.idle()

        // The store's inserts on the products tab: the offer card leads the catalogue's row.
        home.binding.bottomNavigation.selectedItemId = R.id.navigationProducts
        AppTesting.idle()
        val products = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ProductFragment
        val inserts = products.childFragmentManager.findFragmentById(R.id.storeInsertListFragment) as StoreInsertListFragment
        val rows = FragmentStoreInsertBinding.bind(inserts.requireView()).fragmentStoreInsertLayout
        AppTesting.waitFor("the store's inserts") { rows.childCount > 0 }
        AppTesting.assertReadable(products.requireView())
        StoreInsertCardsBinding.bind(rows.getChildAt(0)).storeInsertCardsRecycler.clickRow(0)

        val category = home.supportFragmentManager.findFragmentByTag("OfferCategoryFragment") as OfferCategoryFragment
        val blocs = category.requireView().findViewById<RecyclerView>(R.id.offer_categories_rv)
        AppTesting.waitFor("the category's offers") { (blocs.adapter?.itemCount ?: 0) == 2 }
        assertEquals("Offres peinture", home.supportActionBar?.title)
        AppTesting.assertReadable(category.requireView())
        blocs.clickRow(0)

        val offer = home.supportFragmentManager.findFragmentByTag(StoreOfferDetailFragment.TAG) as StoreOfferDetailFragment
        val list = offer.requireView().findViewById<RecyclerView>(R.id.searchResultRecycler)
        var names = emptyList<String>()
        AppTesting.waitFor("the offer's products") {
            names = (list.adapter as? ProductListAdapter)?.currentList?.map { it.name }.orEmpty()
            names.isNotEmpty()
        }
        assertEquals(listOf("Peinture murale blanche 10L"), names)
        val message = offer.requireView().findViewById<ViewGroup>(R.id.storeOfferLayout)
        assertEquals(android.view.View.VISIBLE, message.visibility)
        assertEquals("Peintures murales -20%", offer.requireView().findViewById<android.widget.TextView>(R.id.productListTitle).text.toString())
        AppTesting.assertReadable(offer.requireView())
    }
}
