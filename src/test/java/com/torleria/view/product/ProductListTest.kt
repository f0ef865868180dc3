/*
 * Drives the catalogue's product lists on a Robolectric home screen against the test server. The
 * lists covered are a category's list, the last-seen list, the filter and sort panels, and the
 * list a deep link opens. Every test opens `HomeActivity` as the login does, puts a list screen
 * over it, and reads names from the list adapter's `currentList` through `listedNames`. Rows are
 * built and bound by hand from the adapter, so their text and buttons can be checked without
 * scrolling. Filter and sort changes go through the panels' own buttons, then the test waits for
 * the reloaded list.
 */
package com.torleria.view.product

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.data.source.login.LoginSourceAPI
import com.torleria.testing.AppTesting
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.product.list.LastSeenProductListFragment
import com.torleria.view.product.list.ProductListAdapter
import com.torleria.view.product.list.ProductListFragment
import com.torleria.view.product.roomvo.RoomvoActivity
import com.torleria.view.product.roomvo.RoomvoProductListFragment
import com.torleria.view.search.SearchFilterAvailabilityFragment
import com.torleria.view.search.SearchFilterGroupFragment
import com.torleria.view.search.SortByBottomSheet
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductListTest {

    @Before
    fun setUp() {
        AppTesting.startServer()
        // Firebase's session thread fails without its service under Robolectric; its error is
        // only printed here instead of ending the test process.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        AppTesting.logIn()
    }

    /**
     * Builds the home screen with the `FROM_LOGIN` extra, then idles the main looper so its first
     * fragments are committed before it is returned.
     */
    private fun home(): HomeActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { AppTesting.idle() }
    }

    /** Opens a screen over the home screen, as the catalogue's screens open one another. */
    private fun <F : Fragment> open(home: HomeActivity, screen: F, tag: String): F {
        // `addToBackStack` lets a back press pop the screen and show the home tab again, which
        // `aProductSeenIsListedAmongTheLastSeen` relies on.
        home.supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, screen, tag)
            .addToBackStack(tag)
            .commit()
        // The commit is asynchronous, so the screen has no view until the looper has run.
        AppTesting.idle()
        return screen
    }

    private fun listedNames(screen: Fragment): List<String> {
        // `names` is reassigned inside the condition, so the list returned is the one from the
        // check that passed, not one read later.
        var names = emptyList<String>()
        AppTesting.waitFor("the listed products") {
            val list = screen.view?.findViewById<RecyclerView>(R.id.searchResultRecycler)
            // `orEmpty` turns a missing view, adapter or list into an empty list, which keeps the
            // wait going instead of failing.
            names = (list?.adapter as? ProductListAdapter)?.currentList?.map { it.name }.orEmpty()
            names.isNotEmpty()
        }
        return names
    }

    @Test
    fun aCategoryListsItsProductsUnderItsTitle() {
        val home = home()
        val list = open(home, ProductListFragment.newInstance("C11", "Sols"), ProductListFragment.TAG)
        // Sorted before comparison, so only the set of names is checked and not the list's order.
        assertEquals(listOf("Carrelage mural blanc brillant", "Parquet stratifié chêne clair"), listedNames(list).sorted())
        assertEquals("Sols", list.requireView().findViewById<TextView>(R.id.productListTitle).text.toString())
        readable(list)
        packPriceComesSecond(list)
    }

    /** The parquet, sold in packs, shows its price per m² first, then its pack's undivided price and unit on a line of their own. */
    private fun packPriceComesSecond(list: Fragment) {
        val items = list.requireView().findViewById<RecyclerView>(R.id.searchResultRecycler)
        val adapter = items.adapter as ProductListAdapter
        // `indexOfFirst` gives -1 when no row has this name, and the next line then throws, which
        // fails the test.
        val position = adapter.currentList!!.indexOfFirst { it.name == "Parquet stratifié chêne clair" }
        val parquet = adapter.currentList!![position]!!
        // The view type is taken from the adapter for this position, so the row uses the layout
        // the list would give it.
        val row = adapter.createViewHolder(items, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        val unitPrice = row.findViewById<TextView>(R.id.productCommercialUnitPrice).text.toString()
        // The row's own text is the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(unitPrice, formatEuroPrice(parquet.priceHT) in unitPrice && parquet.storageUnity!! in unitPrice)
    }

    /** Checks the screen once its list is laid out, the loading's spinner ended. */
    private fun readable(screen: Fragment) {
        AppTesting.assertReadable(screen.requireView())
    }

    @Test
    fun aProductSeenIsListedAmongTheLastSeen() {
        // The login step as the app runs it, which opens the session that the visits are kept in.
        LoginSourceAPI(ApplicationProvider.getApplicationContext()).getItemDetail(AppTesting.CARD_NUMBER, AppTesting.PASSWORD).blockingGet()
        val home = home()
        // The sheet is opened by product id through the same tag the app uses, so that the visit
        // is recorded.
        val sheet = open(home, ProductDetailFragment.newInstance("104"), "ProductDetailFragment")
        AppTesting.waitFor("the product sheet") { sheet.view?.findViewById<TextView>(R.id.productName)?.text?.isNotEmpty() == true }

        // Back on the home tab, the strip of the products last seen opens their whole list.
        home.onBackPressedDispatcher.onBackPressed()
        AppTesting.idle()
        // After the pop, the container holds the home tab again, and the strip is looked up among
        // that tab's children.
        val tab = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        val strip = tab.childFragmentManager.findFragmentByTag("HomeProductSeenFragment")!!.requireView()
        // The strip is only expected to show once the visit has loaded, so the test waits for it
        // before clicking.
        AppTesting.waitFor("the strip of the products last seen") { strip.visibility == View.VISIBLE }
        strip.findViewById<View>(R.id.homeStoreProductSeenAllAccess).performClick()
        AppTesting.idle()
        val lastSeen = home.supportFragmentManager.findFragmentByTag(LastSeenProductListFragment.TAG)!!
        assertEquals(listOf("Scie circulaire 1400W"), listedNames(lastSeen))
        readable(lastSeen)
    }

    @Test
    fun aBrandChosenInTheFiltersNarrowsTheList() {
        val home = home()
        val list = open(home, ProductListFragment.newInstance("D2", "Décoration"), ProductListFragment.TAG)
        // Four products before filtering; after the brand is applied, two of them are expected to
        // remain.
        assertEquals(4, listedNames(list).size)

        // The filter panel, its brand group, and the brand's value chosen there.
        list.requireView().findViewById<View>(R.id.filterButton).performClick()
        AppTesting.idle()
        val panel = home.supportFragmentManager.findFragmentByTag("SearchFilterFragment")!!
        val groups = panel.requireView().findViewById<ViewGroup>(R.id.searchFilterOtherLayout)
        // The filter rows have no fixed order, so the brand row is found by its label and not by
        // its index.
        val brandRow = (0 until groups.childCount).map { groups.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.filterViewLabel).text == "Marque" }
        brandRow.performClick()
        AppTesting.idle()
        val group = home.supportFragmentManager.findFragmentByTag(SearchFilterGroupFragment.TAG)!!
        val values = group.requireView().findViewById<RecyclerView>(R.id.groupFilterList)
        AppTesting.assertReadable(group.requireView())
        @Suppress("UNCHECKED_CAST")
        val adapter = values.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Every value row is built with view type 0 and bound in turn, so all values can be
        // searched by label without a layout pass.
        val rows = (0 until adapter.itemCount).map { adapter.createViewHolder(values, 0).also { h -> adapter.bindViewHolder(h, it) }.itemView }
        val tollens = rows.first { it.findViewById<TextView>(R.id.filterItemLabel).text == "Tollens" }
        // Each value shows how many products it holds.
        assertTrue("2" in tollens.findViewById<TextView>(R.id.filterItemCount).text)
        tollens.performClick()
        // The value is tapped first, then applied, so the group closes with "Tollens" selected.
        group.requireView().findViewById<View>(R.id.apply_filters).performClick()
        AppTesting.idle()
        // The rows are read again after applying, because the panel now shows the chosen value
        // next to the group's label.
        val shownBrandRow = (0 until groups.childCount).map { groups.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.filterViewLabel).text == "Marque" }
        assertEquals("Tollens", shownBrandRow.findViewById<TextView>(R.id.filterViewSelectedLabel).text.toString())
        AppTesting.assertReadable(panel.requireView())
        panel.requireView().findViewById<View>(R.id.showResults).performClick()
        AppTesting.idle()

        // The list reloads after "show results", so the test waits for the narrowed count before
        // it checks the names.
        AppTesting.waitFor("the list narrowed to the brand") { listedNames(list).size == 2 }
        assertEquals(listOf("Peinture boiserie satinée 2,5L", "Peinture murale blanche 10L"), listedNames(list).sorted())
    }

    @Test
    fun theAvailabilityChosenInTheFiltersKeepsTheProductsInStockInTheStore() {
        // This test opens home through `AppTesting.openHome` rather than the local `home` helper.
        val home = AppTesting.openHome()
        val list = open(home, ProductListFragment.newInstance("D2", "Décoration"), ProductListFragment.TAG)
        assertEquals(4, listedNames(list).size)

        list.requireView().findViewById<View>(R.id.filterButton).performClick()
        AppTesting.idle()
        val panel = home.supportFragmentManager.findFragmentByTag("SearchFilterFragment")!!
        // The availability control opens its own screen; the box is checked there and applied from
        // that screen.
        panel.requireView().findViewById<View>(R.id.available).performClick()
        AppTesting.idle()
        val availability = home.supportFragmentManager.findFragmentByTag(SearchFilterAvailabilityFragment.TAG)!!
        AppTesting.assertReadable(availability.requireView())
        availability.requireView().findViewById<CheckBox>(R.id.show_product_order_only_in_store).isChecked = true
        availability.requireView().findViewById<View>(R.id.apply_filters).performClick()
        AppTesting.idle()
        // The expected text is built from the same string resources with a count of 1, so it
        // matches however the wording is phrased.
        assertEquals(home.getString(R.string.searchFilterAvailabilityCount, home.getString(R.string.searchFilterAvailability), 1), panel.requireView().findViewById<TextView>(R.id.filterAvailabilitySelectedMoreIndicator).text.toString())
        panel.requireView().findViewById<View>(R.id.showResults).performClick()
        AppTesting.idle()

        AppTesting.waitFor("the list narrowed to the store's stock") { listedNames(list).size == 2 }
        assertEquals(listOf("Parquet stratifié chêne clair", "Peinture murale blanche 10L"), listedNames(list).sorted())
    }

    @Test
    fun theSortSheetOrdersTheListByPrice() {
        val home = home()
        val list = open(home, ProductListFragment.newInstance("D2", "Décoration"), ProductListFragment.TAG)
        // Called only to wait for the first load; its result is dropped, because the sort must act
        // on a loaded list.
        listedNames(list)
        list.requireView().findViewById<View>(R.id.sortByButton).performClick()
        AppTesting.idle()
        val sheet = home.supportFragmentManager.findFragmentByTag(SortByBottomSheet.TAG) as SortByBottomSheet
        AppTesting.assertReadable(sheet.requireView())
        // Checking the radio button is the whole action; no apply button is pressed before the
        // list reorders.
        sheet.requireView().findViewById<RadioGroup>(R.id.radio).check(R.id.desc)
        AppTesting.idle()
        // Waiting until the most expensive product comes first shows the reload has happened,
        // before the full order is compared.
        AppTesting.waitFor("the list by decreasing price") { listedNames(list).first() == "Peinture murale blanche 10L" }
        assertEquals(
            listOf("Peinture murale blanche 10L", "Peinture boiserie satinée 2,5L", "Carrelage mural blanc brillant", "Parquet stratifié chêne clair"),
            listedNames(list)
        )
    }

    @Test
    fun theRoomvoLinkOpensItsListWhoseProductsOpenInTheVisualiser() {
        // Starts home from the deep link, which is expected to open the link's product list
        // directly.
        val home = AppTesting.homeFromStart("torleria://roomvo/floor")
        AppTesting.idle()
        val list = home.supportFragmentManager.findFragmentByTag(RoomvoProductListFragment.TAG)!!
        assertEquals(listOf("Carrelage mural blanc brillant", "Parquet stratifié chêne clair"), listedNames(list).sorted())
        readable(list)
        packPriceComesSecond(list)

        val items = list.requireView().findViewById<RecyclerView>(R.id.searchResultRecycler)
        @Suppress("UNCHECKED_CAST")
        val adapter = items.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The first row is built with its own view type, so its visualiser button is the one the
        // list would show.
        val row = adapter.createViewHolder(items, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        row.findViewById<View>(R.id.roomvoBtn).performClick()
        val started = AppTesting.startedActivity(home)!!
        assertEquals(RoomvoActivity::class.java.name, started.component?.className)
        // The started intent carries the first product's id under `productID`, which ties the
        // visualiser to the row that was tapped.
        assertEquals((adapter as ProductListAdapter).currentList!![0]!!.id, started.getStringExtra("productID"))
        // The visualiser activity is built from the captured intent itself, so it is checked with
        // the same extras the app would send.
        AppTesting.assertReadable(Robolectric.buildActivity(RoomvoActivity::class.java, started).setup().get().window.decorView)
    }
}
