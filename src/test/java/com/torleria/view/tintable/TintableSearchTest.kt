package com.torleria.view.tintable

import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.stubs.RestStub
import com.torleria.testing.AppTesting
import com.torleria.view.product.list.ProductListAdapter
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TintableSearchTest {

    /** Starts the app with the site's link to the paint search, as a notification sends it, and opens the home screen. */
    private fun openFromTheStart(): HomeActivity {
        AppTesting.startServer()
        AppTesting.logIn()
        return AppTesting.homeFromStart("torleria://tintable/1410")
    }

    /** From the presentation, the start button opens the filters; returns their list once its four rows show. */
    private fun openFilters(home: HomeActivity): RecyclerView {
        AppTesting.waitFor("the presentation") { home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is StartTintableFragment }
        // Looked up again instead of keeping the fragment from the wait, since the wait only
        // checks its type.
        home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView().findViewById<Button>(R.id.startTintable).performClick()
        AppTesting.idle()
        val filters = home.supportFragmentManager.findFragmentByTag(SelectBradaZoFragment.TAG)!!.requireView().findViewById<RecyclerView>(R.id.tintFilter)
        AppTesting.waitFor("the paint filters") { (filters.adapter?.itemCount ?: 0) == 4 }
        // Laid out 4000 pixels tall so all four filter rows get view holders that the tests can
        // read by position.
        filters.measure(0, 0)
        filters.layout(0, 0, 1080, 4000)
        return filters
    }

    private fun countButton(home: HomeActivity): TextView =
        home.supportFragmentManager.findFragmentByTag(SelectBradaZoFragment.TAG)!!.requireView().findViewById(R.id.displaySortedProducts)

    @Test
    fun linkOpensThePresentationPageAndItsButtonTheFilters() {
        val home = openFromTheStart()
        AppTesting.waitFor("the presentation") { home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is StartTintableFragment }
        val page = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView().findViewById<WebView>(R.id.tintableEditoWebView)
        // The web view loads the CMS page whose path ends with the same 1410 as the link.
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/cms/w/1410/"))

        val filters = openFilters(home)
        val titles = (0 until 4).map { filters.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.destinationTitleFilter).text.toString() }
        assertEquals(listOf("Destination", "Support", "Aspect", "Résine"), titles)
        // Row 1 is the Support filter, whose nested recycler lists its three values.
        val supports = filters.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.selectDestinationFilter)
        assertEquals(3, supports.adapter!!.itemCount)
    }

    @Test
    fun pickedValuesCountTheirPaintsAndListThem() {
        val home = openFromTheStart()
        val filters = openFilters(home)
        // Nothing picked yet: every paint of the catalogue.
        AppTesting.waitFor("the count of all paints") { countButton(home).text.toString() == home.resources.getQuantityString(R.plurals.tintableResultCount, 2, 2) }

        val supports = filters.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.selectDestinationFilter)
        // The nested recycler is laid out on its own at 1080 by 200, so its first value has a view
        // holder to click.
        supports.measure(0, 0)
        supports.layout(0, 0, 1080, 200)
        // Picking the first support value narrows the count from two paints to one.
        supports.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.filter).performClick()
        AppTesting.waitFor("the count of wall paints") { countButton(home).text.toString() == home.resources.getQuantityString(R.plurals.tintableResultCount, 1, 1) }

        countButton(home).performClick()
        AppTesting.idle()
        val products = home.supportFragmentManager.findFragmentByTag(SearchTintableFragment.TAG)!!.requireView().findViewById<RecyclerView>(R.id.searchResultRecycler)
        var names = emptyList<String>()
        AppTesting.waitFor("the wall paints") {
            // Polls until the adapter is a ProductListAdapter with rows; before that the safe cast
            // and orEmpty give an empty list.
            names = (products.adapter as? ProductListAdapter)?.currentList?.map { it.name }.orEmpty()
            names.isNotEmpty()
        }
        assertEquals(listOf("Peinture murale blanche 10L"), names)
    }

    @Test
    fun filtersThatFailToLoadAreSaidSo() {
        val home = openFromTheStart()
        AppTesting.waitFor("the presentation") { home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is StartTintableFragment }
        // The server has lost its paint filters: it answers with an error.
        RestStub.start().data.remove("tintable")
        home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView().findViewById<Button>(R.id.startTintable).performClick()
        // The failure is reported as a toast with the tintableFiltersError text.
        AppTesting.waitFor("the load error") { ShadowToast.getTextOfLatestToast() == home.getString(R.string.tintableFiltersError) }
        val filters = home.supportFragmentManager.findFragmentByTag(SelectBradaZoFragment.TAG)!!.requireView().findViewById<RecyclerView>(R.id.tintFilter)
        // The filter list must have no adapter at all, not an empty one.
        assertEquals(null, filters.adapter)
    }
}
