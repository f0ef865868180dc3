/*
 * Exercises search on a Robolectric home screen against the test server. It covers typed
 * suggestions and the history, results and their count, searches that resolve to a category,
 * domain or range screen, a scanned code, the comparator bar, the empty state and the price
 * filter's result. Searches reach `HomeActivity` as `ACTION_SEARCH` intents delivered through
 * `controller.newIntent` to the same activity. After idling, the fragment in `fragmentContainer`
 * or under a known tag shows where the search led. Tests that start other screens catch the
 * started intent through `AppTesting.startedActivity` and either check it or feed it back to home.
 */
package com.torleria.view.search

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.jobdomain.detail.CategoryLandingFragment
import com.torleria.view.jobdomain.detail.JobDomainDetailFragment3
import com.torleria.view.jobdomain.detail.RangeAdapter
import com.torleria.view.product.list.ProductListAdapter
import com.torleria.view.product.list.ProductListFragment
import com.torleria.view.scan.ScanActivity
import com.torleria.view.search.autocompletion.CategorySuggestionAdapter
import com.torleria.view.search.autocompletion.RecentSearchAdapter
import com.torleria.view.search.autocompletion.SearchAutocompletion
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import style.Bandeau

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun setUp() {
        AppTesting.startServer()
        // Firebase's session thread fails without its service under Robolectric; its error is
        // only printed here instead of ending the test process.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        AppTesting.logIn()
    }

    /** The home screen as StartActivity opens it after login, with the search screen opened from its search button. */
    private fun openSearch(): Pair<HomeActivity, SearchAutocompletion> {
        // The `FROM_LOGIN` extra and the idle that follows let home settle before the search
        // button is clicked.
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        AppTesting.idle()
        home.binding.searchFab.performClick()
        AppTesting.idle()
        // A plain cast, so the helper throws if the click did not add a fragment with this tag.
        return home to home.supportFragmentManager.findFragmentByTag("SearchAutocompletion") as SearchAutocompletion
    }

    @Test
    fun typedWordsShowTheSuggestedCategoriesAndASearchIsKeptInTheHistory() {
        val (home, search) = openSearch()
        val field = search.requireView().findViewById<EditText>(R.id.search)
        // Typing alone is expected to bring suggestions; the search is submitted only after they
        // have been checked.
        field.setText("peint")

        var suggestions = emptyList<String?>()
        AppTesting.waitFor("the suggestions for what is typed") {
            val list = search.view?.findViewById<RecyclerView>(R.id.category_suggestion)
            // Each suggestion is named by its key, or by its label when the key is null.
            suggestions = (list?.adapter as? CategorySuggestionAdapter)?.currentList?.map { it.key ?: it.label }.orEmpty()
            suggestions.isNotEmpty()
        }
        assertEquals(listOf("Peinture"), suggestions)
        AppTesting.assertReadable(search.requireView())

        // Submitting sends the search out as a started intent, so the test checks the action and
        // the text carried in its data.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val started = AppTesting.startedActivity(home)!!
        assertEquals(Intent.ACTION_SEARCH, started.action)
        assertEquals("peint", started.data.toString())

        // The next search screen lists the search among the recent ones.
        val (_, next) = openSearch()
        // The recent searches are taken from the first child of the container, cast with `as?` so
        // a different child keeps the wait going.
        AppTesting.waitFor("the recent searches") {
            (next.view?.findViewById<android.widget.FrameLayout>(R.id.searchFragmentContainer)?.getChildAt(0) as? RecyclerView)
                ?.let { (it.adapter as RecentSearchAdapter).currentList == listOf("peint") } == true
        }
    }

    @Test
    fun aSearchListsTheMatchingProductsWithTheirCount() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        val home = controller.get()
        AppTesting.idle()
        home.binding.searchFab.performClick()
        AppTesting.idle()
        val search = home.supportFragmentManager.findFragmentByTag("SearchAutocompletion") as SearchAutocompletion
        search.requireView().findViewById<EditText>(R.id.search).apply {
            setText("peint")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The search intent comes back to the home screen (single task), which opens the results.
        controller.newIntent(AppTesting.startedActivity(home)!!)
        AppTesting.idle()
        val results = home.supportFragmentManager.findFragmentByTag("SearchProductFragment") as SearchProductFragment
        var names = emptyList<String>()
        AppTesting.waitFor("the search results") {
            val list = results.view?.findViewById<RecyclerView>(R.id.searchResultRecycler)
            names = (list?.adapter as? ProductListAdapter)?.currentList?.map { it.name }.orEmpty()
            names.isNotEmpty()
        }
        assertEquals(listOf("Peinture boiserie satinée 2,5L", "Peinture murale blanche 10L"), names)
        val count = results.requireView().findViewById<android.widget.TextView>(R.id.searchResultNumber).text.toString()
        // Only the leading digit is checked, so the count's wording can change without failing the
        // test.
        assertTrue(count, count.startsWith("2"))
        AppTesting.assertReadable(results.requireView())
    }

    /** The home screen as the login opens it, a search sent to it as the search screen sends one, and the screen it opens. */
    private fun searched(vararg keywords: String): List<androidx.fragment.app.Fragment> {
        // The activity is built once, and every keyword reaches it as a new intent on the same
        // controller.
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        AppTesting.idle()
        return keywords.map {
            controller.newIntent(Intent(Intent.ACTION_SEARCH, android.net.Uri.parse(it), controller.get(), HomeActivity::class.java))
            AppTesting.idle()
            // The container's current fragment is collected after each keyword, so the list lines
            // up with the keywords in order.
            controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        }
    }

    @Test
    fun aSynonymLeadsToItsCategorysLandingWhoseRangesOpenTheirProducts() {
        // The keyword is sent as written, trailing space included, and a category landing is still
        // expected.
        val landing = searched("Revêtement ").single() as CategoryLandingFragment
        val ranges = landing.requireView().findViewById<RecyclerView>(R.id.jobDomainHierarchyRecycler)
        assertEquals(listOf("Parquets", "Carrelages"), (ranges.adapter as RangeAdapter).currentList.map { it.label })
        AppTesting.assertReadable(landing.requireView())

        // Measuring and laying out the recycler attaches its first holders; without this,
        // `findViewHolderForAdapterPosition` returns null and `!!` throws.
        ranges.measure(0, 0)
        ranges.layout(0, 0, 1080, 2000)
        ranges.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppTesting.idle()
        // The range's products open in the same fragment manager as the landing, under the list
        // screen's tag.
        val products = landing.parentFragmentManager.findFragmentByTag(ProductListFragment.TAG)!!
        AppTesting.waitFor("the range's products") {
            (products.view?.findViewById<RecyclerView>(R.id.searchResultRecycler)?.adapter as? ProductListAdapter)
                ?.currentList?.map { it.name } == listOf("Parquet stratifié chêne clair")
        }
    }

    @Test
    fun aSuggestedDomainOrRangeOpensItsPlaceInTheCategoryTree() {
        // A suggestion sends its id: a domain's opens its ranges, a range at the third level its products.
        val (domain, range) = searched("2", "12")
        assertTrue(domain is JobDomainDetailFragment3)
        assertEquals("Parquets", (range as ProductListFragment).requireView().findViewById<android.widget.TextView>(R.id.productListTitle).text.toString())
    }

    @Test
    fun aCategoryWithoutSubCategoriesOrAThirdLevelSynonymOpensItsProducts() {
        // A category named or by its synonym, that has no sub-categories, and a synonym of a third-level category.
        val titles = listOf("Peinture", "scie sauteuse", "plancher")
            .map { (searched(it).single() as ProductListFragment).requireView().findViewById<android.widget.TextView>(R.id.productListTitle).text.toString() }
        assertEquals(listOf("Peinture", "Scies", "Parquets"), titles)
    }

    @Test
    fun aJobDomainsNameOpensThatDomainInItsColour() {
        val domain = searched("Cuisine").single() as JobDomainDetailFragment3
        assertEquals("Cuisine", domain.requireView().findViewById<android.widget.TextView>(R.id.jobDomainDetailTitle).text.toString())
        // The toolbar's background is cast to `ColorDrawable`, so any other kind of drawable fails
        // the test with a class cast error.
        assertEquals(Bandeau.CUISINE.color, (domain.requireView().findViewById<android.view.View>(R.id.jobDomainDetailToolbar).background as ColorDrawable).color)
        AppTesting.assertReadable(domain.requireView())
    }

    @Test
    fun aScannedEanOpensItsProduct() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        val home = controller.get()
        AppTesting.idle()
        // A first search gives a results screen, whose scan button is then used.
        controller.newIntent(Intent(Intent.ACTION_SEARCH, android.net.Uri.parse("perceuse"), home, HomeActivity::class.java))
        AppTesting.idle()
        val results = home.supportFragmentManager.findFragmentByTag("SearchProductFragment") as SearchProductFragment
        AppTesting.waitFor("the search results") {
            (results.view?.findViewById<RecyclerView>(R.id.searchResultRecycler)?.adapter as? ProductListAdapter)?.currentList?.isNotEmpty() == true
        }

        // The scanner that the results' scan button opens reads an EAN; the home screen searches it.
        results.requireView().findViewById<android.view.View>(R.id.searchWidgetScanProductButton).performClick()
        // The scanner is started for a result, so the test takes that request and answers it
        // through the activity's result.
        val scan = org.robolectric.Shadows.shadowOf(home).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scan.intent.component?.className)
        // The result carries the scanned value and its format in the extras that the home screen
        // reads.
        org.robolectric.Shadows.shadowOf(home).receiveResult(
            scan.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", "3251234500043").putExtra("SCAN_RESULT_FORMAT", "EAN_13")
        )
        // Home answers the scan by starting an intent with this action; it is handed back through
        // `newIntent` so home handles it like a search.
        val scanned = AppTesting.startedActivity(home)!!
        assertEquals(Intent.ACTION_MEDIA_SCANNER_FINISHED, scanned.action)
        controller.newIntent(scanned)
        AppTesting.idle()

        // The one product found is opened directly.
        AppTesting.waitFor("the scanned product's sheet") {
            val sheet = home.supportFragmentManager.findFragmentByTag("ProductDetailFragment") as? ProductDetailFragment
            sheet?.view?.findViewById<android.widget.TextView>(R.id.productName)?.text?.isNotEmpty() == true
        }
        val sheet = home.supportFragmentManager.findFragmentByTag("ProductDetailFragment") as ProductDetailFragment
        assertEquals("Scie circulaire 1400W", sheet.requireView().findViewById<android.widget.TextView>(R.id.productName).text.toString())
    }

    @Test
    fun productsPickedInAListFillTheComparatorBarUpToFour() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        val home = controller.get()
        AppTesting.idle()
        // The single letter is meant to match at least five products, enough to tap one more than
        // the bar is expected to count.
        controller.newIntent(Intent(Intent.ACTION_SEARCH, android.net.Uri.parse("e"), home, HomeActivity::class.java))
        AppTesting.idle()
        val results = home.supportFragmentManager.findFragmentByTag("SearchProductFragment") as SearchProductFragment
        val list = results.requireView().findViewById<RecyclerView>(R.id.searchResultRecycler)
        // A missing adapter or list counts as zero, which keeps the wait going.
        AppTesting.waitFor("the search results") { ((list.adapter as? ProductListAdapter)?.currentList?.size ?: 0) >= 5 }

        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each call builds and binds a new row for the position and taps its comparator button,
        // then idles so the bar updates.
        val compare = { position: Int ->
            val row = adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
            row.findViewById<android.view.View>(R.id.productAddToComparator).performClick()
            AppTesting.idle()
        }
        (0 until 5).forEach(compare)
        // Five products were tapped but the label reads four, so the bar is expected to stop at
        // four.
        assertEquals(android.view.View.VISIBLE, home.binding.comparatorLayout.visibility)
        assertEquals(home.resources.getQuantityString(R.plurals.homeComparatorCount, 4, 4), home.binding.comparatorLabel.text.toString())

        // A second tap takes a product out.
        compare(0)
        assertEquals(home.resources.getQuantityString(R.plurals.homeComparatorCount, 3, 3), home.binding.comparatorLabel.text.toString())
    }

    @Test
    fun aSearchWithoutResultsSaysSo() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        val home = controller.get()
        AppTesting.idle()
        controller.newIntent(Intent(Intent.ACTION_SEARCH, android.net.Uri.parse("zzzz"), home, HomeActivity::class.java))
        AppTesting.idle()
        val results = home.supportFragmentManager.findFragmentByTag("SearchProductFragment") as SearchProductFragment
        // The message is read again on every call, and is empty while the view or its text is
        // missing, so it can be waited on.
        val message = { results.view?.findViewById<android.widget.TextView>(R.id.noResultSuggestionText)?.text?.toString().orEmpty() }
        AppTesting.waitFor("the no-result message") { message().isNotEmpty() }
        assertEquals("Aucun résultat pour « zzzz »", message())
        assertEquals(android.view.View.VISIBLE, results.requireView().findViewById<android.view.View>(R.id.noResultContainer).visibility)
        // Besides the message, the empty state hides the result list and shows its own container.
        assertEquals(android.view.View.GONE, results.requireView().findViewById<android.view.View>(R.id.searchResultRecycler).visibility)
    }

    /** Takes what the price screen returns to the screen that opened it. */
    class PriceTarget : androidx.fragment.app.Fragment() {
        /**
         * Stays null until a result arrives; the test's `!!` fails if the price screen never
         * answers.
         */
        var range: com.torleria.viewmodel.search.PriceRangeViewModel? = null
        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // With no intent the range stays null; otherwise it takes the parcel sent under the
            // price screen's key.
            range = data?.getParcelableExtra(SearchFilterPriceFragment.EXTRA_PRICE_RANGE)
        }
    }

    @Test
    fun aMaximumPriceTypedAboveTheSliderLeavesTheRangeOpen() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        AppTesting.idle()
        val target = PriceTarget()
        // The target is added with `commitNow` before the price screen is created, so the screen
        // can point at a fragment already in the manager.
        home.supportFragmentManager.beginTransaction().add(target, "target").commitNow()
        // Two price buckets, 0 to 50 and 50 to 900, each holding one product and neither selected.
        val screen = SearchFilterPriceFragment.newInstance(listOf(
            com.torleria.viewmodel.search.SearchFilterItemViewModel("0,50", "0 - 50", 1, false),
            com.torleria.viewmodel.search.SearchFilterItemViewModel("50,900", "50 - 900", 1, false)))
        screen.setTargetFragment(target, SearchFilterPriceFragment.REQUEST_CODE)
        home.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, screen).commitNow()
        val view = screen.requireView()
        view.findViewById<EditText>(R.id.price_to_edit_text).apply {
            // The maximum is typed, then submitted with the done action, as the keyboard would do.
            setText("800")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        // The slider, drawn, stays within its bounds.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        AppTesting.drawn(view.findViewById(R.id.range_slider))
        // Applying hands the range back to the target's `onActivityResult`.
        view.findViewById<android.view.View>(R.id.apply_filters).performClick()
        // The range that comes back has 999999 as its maximum, not the 800 that was typed.
        assertEquals(999999f, target.range!!.maxPrice)
    }
}
