package com.torleria.view.search

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.product.list.ProductListAdapter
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
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        AppTesting.idle()
        home.binding.searchFab.performClick()
        AppTesting.idle()
        return home to home.supportFragmentManager.findFragmentByTag("SearchAutocompletion") as SearchAutocompletion
    }

    @Test
    fun typedWordsShowTheSuggestedCategoriesAndASearchIsKeptInTheHistory() {
        val (home, search) = openSearch()
        val field = search.requireView().findViewById<EditText>(R.id.search)
        field.setText("peint")

        var suggestions = emptyList<String?>()
        AppTesting.waitFor("the suggestions for what is typed") {
            val list = search.view?.findViewById<RecyclerView>(R.id.category_suggestion)
            suggestions = (list?.adapter as? CategorySuggestionAdapter)?.currentList?.map { it.key ?: it.label }.orEmpty()
            suggestions.isNotEmpty()
        }
        assertEquals(listOf("Peinture"), suggestions)

        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val started = AppTesting.startedActivity(home)!!
        assertEquals(Intent.ACTION_SEARCH, started.action)
        assertEquals("peint", started.data.toString())

        // The next search screen lists the search among the recent ones.
        val (_, next) = openSearch()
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
            setText("peinture")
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
        assertTrue(count, count.startsWith("2"))
    }
}
