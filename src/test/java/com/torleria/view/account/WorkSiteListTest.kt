/*
 * This Robolectric test covers the account's work site list: its default order, the filter screen,
 * and how filters handed back through the fragment result API reshape the list. The list fragment
 * listens on WorkSiteFiltersFragment.RESULT_KEY. The test therefore posts results there instead of
 * driving the filter screen, then idles the main looper so the listener runs. A row deleted by
 * swipe must stay gone when a later filter result redraws the list.
 */
package com.torleria.view.account

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.worksite.list.WorkSiteFiltersFragment
import com.torleria.view.worksite.list.WorkSiteListFragment
import com.torleria.view.worksite.list.WorkSiteSortOption
import com.torleria.viewmodel.worksite.WorkSiteFiltersViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkSiteListTest {

    @Test
    fun workSitesListNewestFirstAndFilterByName() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_WORKSITES)
        val list = home.supportFragmentManager.fragments.last { it.isVisible } as WorkSiteListFragment
        AppTesting.waitFor("the work sites") { AccountTesting.workSiteRows(home).isNotEmpty() }
        assertEquals(listOf("École Jaurès", "Maison Dupont"), AccountTesting.workSiteRows(home))
        AccountTesting.assertReadable(home)
        list.requireView().findViewById<android.view.View>(R.id.workFilterField).performClick()
        AppTesting.idle()
        assertTrue(home.supportFragmentManager.fragments.last { it.isVisible } is WorkSiteFiltersFragment)
        AccountTesting.assertReadable(home)
        home.onBackPressedDispatcher.onBackPressed()
        AppTesting.idle()

        // The filter screen hands its filters back this way; accents and case don't matter.
        list.parentFragmentManager.setFragmentResult(
            WorkSiteFiltersFragment.RESULT_KEY,
            bundleOf(WorkSiteFiltersFragment.CURRENT_FILTERS_KEY to WorkSiteFiltersViewModel(name = "ECOLE"))
        )
        AppTesting.idle()
        assertEquals(listOf("École Jaurès"), AccountTesting.workSiteRows(home))

        // This result carries only a sort, and both rows come back, so each result replaces the
        // earlier filters rather than adding to them.
        list.parentFragmentManager.setFragmentResult(
            WorkSiteFiltersFragment.RESULT_KEY,
            bundleOf(WorkSiteFiltersFragment.CURRENT_FILTERS_KEY to WorkSiteFiltersViewModel(sort = WorkSiteSortOption.ALPHABETIC_SORT))
        )
        AppTesting.idle()
        assertEquals(listOf("Maison Dupont", "École Jaurès"), AccountTesting.workSiteRows(home))

        // A swiped-away work site stays gone when the filters are applied again.
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.workSiteListRecycler)
        // The swipe helper is found among the recycler's item decorations, where ItemTouchHelper
        // registers itself; single fails unless there is exactly one.
        val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in a private field, read here so onSwiped can be
        // called without a touch gesture.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(helper) as ItemTouchHelper.Callback
        // After the alphabetic sort the second child is the row expected last, so a left swipe on
        // it must leave a single row.
        callback.onSwiped(recycler.getChildViewHolder(recycler.getChildAt(1)), ItemTouchHelper.LEFT)
        AppTesting.waitFor("the deletion") { AccountTesting.workSiteRows(home) == listOf("Maison Dupont") }
        list.parentFragmentManager.setFragmentResult(
            WorkSiteFiltersFragment.RESULT_KEY,
            bundleOf(WorkSiteFiltersFragment.CURRENT_FILTERS_KEY to WorkSiteFiltersViewModel(sort = WorkSiteSortOption.ALPHABETIC_SORT))
        )
        AppTesting.idle()
        assertEquals(listOf("Maison Dupont"), AccountTesting.workSiteRows(home))
    }
}
