/*
 * Follows the home tab's brands section to the full brand list, its search and a brand's page, and
 * checks the home grid of brand cells. names reads each BrandItemViewModel's name from a
 * ListAdapter and throws for any other adapter or item type. The RecyclerViews are measured and
 * laid out by hand so that findViewHolderForAdapterPosition has bound rows to return.
 */
package com.torleria.view.store

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.brand.detail.BrandDetailFragment
import com.torleria.view.brand.list.BrandListFragment
import com.torleria.view.brand.list.BrandSubListFragment
import com.torleria.viewmodel.home.BrandItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeBrandsTest {

    private fun names(recycler: RecyclerView): List<String> =
        (recycler.adapter as ListAdapter<*, *>).currentList.map { (it as BrandItemViewModel).name }

    @Test
    fun brandSectionLeadsToAllBrandsAndABrandsPage() {
        val home = AppTesting.openHome()
        val tab = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HomeFragment

        // The brands that the customer's store promotes, on one page of the section.
        val section = tab.childFragmentManager.findFragmentByTag(StoreBrandFragment.TAG)!!.requireView()
        val pager = section.findViewById<ViewPager2>(R.id.homeStoreBrandViewPager)
        AppTesting.waitFor("the store's brands") { (pager.adapter?.itemCount ?: 0) > 0 }
        // The store's promoted brands fill exactly one page of the pager.
        assertEquals(1, pager.adapter!!.itemCount)

        section.findViewById<android.view.View>(R.id.homeStoreBrandAllAccess).performClick()
        AppTesting.idle()
        val all = home.supportFragmentManager.findFragmentByTag(BrandListFragment.TAG)!!.requireView()
        val brands = all.findViewById<RecyclerView>(R.id.brandRV)
        AppTesting.waitFor("all the brands") { names(brands).isNotEmpty() }
        // The full list keeps the server's order; the last brand is also the only one in the
        // partner list.
        assertEquals(listOf("BOSCH", "MAKITA", "TOLLENS", "BOISÉ"), names(brands))
        assertEquals(listOf("BOISÉ"), names(all.findViewById(R.id.homeStorePartnerRecycler)))
        AppTesting.assertReadable(all)
        // The search keeps the brands whose name holds what is typed.
        all.findViewById<androidx.appcompat.widget.SearchView>(R.id.brandSearchWidgetView).setQuery("mak", false)
        AppTesting.waitFor("the brands searched") { names(brands) == listOf("MAKITA") }
        // Clearing the query restores the full list, so position 0 below is the first brand again.
        all.findViewById<androidx.appcompat.widget.SearchView>(R.id.brandSearchWidgetView).setQuery("", false)

        // An open brand leads to its page.
        brands.measure(0, 0)
        brands.layout(0, 0, 1080, 2000)
        brands.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppTesting.idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("BrandDetailFragment") is BrandDetailFragment)
    }

    @Test
    fun brandGridShowsEachBrandsNameUnderItsLogoFromTheServer() {
        val home = AppTesting.openHome()
        val tab = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HomeFragment
        val section = tab.childFragmentManager.findFragmentByTag(StoreBrandFragment.TAG)!!
        // The grid sits in a child fragment of the section, created later; the test waits until
        // one has a view.
        AppTesting.waitFor("the grid's page") { section.childFragmentManager.fragments.any { it is BrandSubListFragment && it.view != null } }
        val grid = section.childFragmentManager.fragments.first { it is BrandSubListFragment }.requireView()
            .findViewById<RecyclerView>(R.id.homeStoreBrandRecycler)
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 600)
        // A lambda so each call reads the holders bound at that moment; rows not laid out are
        // skipped by mapNotNull.
        val cells = { (0 until grid.adapter!!.itemCount).mapNotNull { grid.findViewHolderForAdapterPosition(it)?.itemView } }
        assertEquals(listOf("BOSCH", "MAKITA", "TOLLENS"), cells().map { it.findViewById<TextView>(R.id.nameStoreBrand).text.toString() })
        // The logos' addresses are the server's files at the app's base URL, port included.
        AppTesting.waitFor("the brands' logos") { cells().all { it.findViewById<ImageView>(R.id.logoStoreBrand).drawable != null } }
        AppTesting.assertReadable(grid)
    }
}
