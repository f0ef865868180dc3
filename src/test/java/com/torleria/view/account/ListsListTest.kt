/*
 * Robolectric tests of the account tab's shopping lists screen. They cover listing, filtering and
 * sorting, creating a list through its dialog, deleting a list by swipe, and adding pending
 * products to a list after the screen has been saved and restored. Filters reach the list the way
 * the filter screen sends them, as a fragment result on the list's parent fragment manager, so the
 * sort set last stays in force for the later steps. The helpers lay out the visible recycler and
 * read each row's label, and effects on the server are read from the JSON data in
 * AccountTesting.server.
 */
package com.torleria.view.account

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.lists.ListDetailFragment
import com.torleria.view.lists.ListListFiltersFragment
import com.torleria.view.lists.ListsListFragment
import com.torleria.view.lists.NewListItem
import com.torleria.view.lists.SortOrder
import com.torleria.view.store.HomeActivity
import com.torleria.viewmodel.lists.ListListFilterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ListsListTest {

    /**
     * A fixed 1080 by 4000 layout makes the recycler bind its rows, so childCount and getChildAt
     * can see them.
     */
    private fun HomeActivity.recycler(): RecyclerView {
        val recycler = supportFragmentManager.fragments.last { it.isVisible }.requireView()
            .findViewById<RecyclerView>(R.id.listsListRecycler)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        return recycler
    }

    private fun HomeActivity.rows(): List<String> = recycler().let { r ->
        (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.itemListLabel).text.toString() }
    }

    /**
     * Searches depth first for the first EditText under this view and returns null when there is
     * none; this finds the dialog's input without knowing its id.
     */
    private fun View.editText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).editText() } }

    @Test
    fun listsNewestFirstFilterCreateAndSwipeDelete() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_LISTS)
        val list = home.supportFragmentManager.fragments.last { it.isVisible } as ListsListFragment
        // The shop's own list is not the user's: it is left out.
        AppTesting.waitFor("the lists") { home.rows().isNotEmpty() }
        assertEquals(listOf("Carrelage cuisine", "Outillage atelier"), home.rows())
        AccountTesting.assertReadable(home)
        list.requireView().findViewById<View>(R.id.listListFilterField).performClick()
        AppTesting.idle()
        val filters = home.supportFragmentManager.fragments.last { it.isVisible }
        assertTrue(filters is ListListFiltersFragment)
        AccountTesting.assertReadable(home)
        // Its sort choices, in their sheet.
        filters.requireView().findViewById<View>(R.id.openSortFragment).performClick()
        AppTesting.idle()
        // The sort sheet is looked up by its tag in the activity's fragment manager.
        val sort = home.supportFragmentManager.findFragmentByTag("FiltersBottomSheetFragment") as DialogFragment
        AppTesting.assertReadable(sort.requireView())
        sort.dismiss()
        AppTesting.idle()
        // Once the sheet is dismissed, back leaves the filter screen and returns to the list.
        home.onBackPressedDispatcher.onBackPressed()
        AppTesting.idle()

        // The filter text OUTIL keeps Outillage atelier, so the match here does not depend on
        // case.
        list.parentFragmentManager.setFragmentResult(
            ListListFiltersFragment.RESULT_KEY,
            bundleOf(ListListFiltersFragment.CURRENT_FILTERS_KEY to ListListFilterViewModel("OUTIL", SortOrder.ALPHABETIC_SORT))
        )
        AppTesting.idle()
        assertEquals(listOf("Outillage atelier"), home.rows())

        // A null text lifts the text filter, and alphabetic order puts Carrelage before Outillage.
        list.parentFragmentManager.setFragmentResult(
            ListListFiltersFragment.RESULT_KEY,
            bundleOf(ListListFiltersFragment.CURRENT_FILTERS_KEY to ListListFilterViewModel(null, SortOrder.ALPHABETIC_SORT))
        )
        AppTesting.idle()
        assertEquals(listOf("Carrelage cuisine", "Outillage atelier"), home.rows())

        // The most recent sort puts the newest list first.
        list.parentFragmentManager.setFragmentResult(
            ListListFiltersFragment.RESULT_KEY,
            bundleOf(ListListFiltersFragment.CURRENT_FILTERS_KEY to ListListFilterViewModel(null, SortOrder.MOST_RECENT_SORT))
        )
        AppTesting.idle()
        // The order is the same as the alphabetic one, so Carrelage cuisine is the newer of the
        // two lists; this sort stays in force for the new list below.
        assertEquals(listOf("Carrelage cuisine", "Outillage atelier"), home.rows())

        // Calls the menu handler directly with a fake item carrying the new-list id, which opens
        // the naming dialog read just after.
        list.onOptionsItemSelected(RoboMenuItem(R.id.newListMenu))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.window!!.decorView.editText()!!.setText("Salle de bain")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new list opens; back on the lists, it comes first.
        AppTesting.waitFor("the new list's page") { home.supportFragmentManager.fragments.last { it.isVisible } is ListDetailFragment }
        // Popping the back stack leaves the new list's page and returns to the lists.
        home.supportFragmentManager.popBackStack()
        AppTesting.idle()
        AppTesting.waitFor("the new list") { "Salle de bain" in home.rows() }
        // Salle de bain comes first even though it is last alphabetically, because the most recent
        // sort set above still holds.
        assertEquals(listOf("Salle de bain", "Carrelage cuisine", "Outillage atelier"), home.rows())

        // Swiping a list left, then confirming, deletes it on the server.
        val recycler = home.recycler()
        val row = recycler.getChildViewHolder(recycler.getChildAt(0))
        // The swipe handler is the single ItemTouchHelper among the item decorations. Its callback
        // is held in the private field mCallback, which is read by reflection so that onSwiped can
        // be called without a drag gesture.
        val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(row, ItemTouchHelper.LEFT)
        AppTesting.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button of the confirmation dialog just above starts the deletion, and the
        // wait lasts until the row is gone.
        AppTesting.waitFor("the deletion") { "Salle de bain" !in home.rows() }
        assertEquals(listOf("Carrelage cuisine", "Outillage atelier"), home.rows())
    }

    @Test
    fun cartProductsStillGoIntoTheListTappedOnceTheScreenIsMadeAgain() {
        val home = AccountTesting.openAccountTab()
        val fm = home.supportFragmentManager
        // The screen is opened with one pending product, 104 in quantity 3. It is tagged and put
        // on the back stack under TAG so that saveBackStack and restoreBackStack can refer to it
        // by name.
        fm.beginTransaction().setReorderingAllowed(true)
            .replace(R.id.fragmentContainer, ListsListFragment.newInstance(listOf(NewListItem("104", 3, null))), ListsListFragment.TAG)
            .addToBackStack(ListsListFragment.TAG).commit()
        AppTesting.idle()
        // The screen is saved, then made again from what was saved, as after a rotation.
        fm.saveBackStack(ListsListFragment.TAG)
        AppTesting.idle()
        // After being rebuilt from saved state, the screen must still hold the pending product for
        // the tap below to add it.
        fm.restoreBackStack(ListsListFragment.TAG)
        AppTesting.waitFor("the lists") { home.rows().isNotEmpty() }
        home.recycler().getChildAt(home.rows().indexOf("Outillage atelier")).performClick()
        // The lists screen leaves the fragment manager once the products are added, which ends the
        // wait.
        AppTesting.waitFor("the products added") { fm.fragments.none { it is ListsListFragment } }
        // On the server, list 42 among the card's lists must now hold product 104 with quantity 3,
        // the product handed to newInstance.
        val products = AccountTesting.server.data.getAsJsonObject("account").getAsJsonObject("lists")
            .getAsJsonArray(AppTesting.CARD_NUMBER).map { it.asJsonObject }.first { it.get("id").asInt == 42 }.getAsJsonArray("products")
        assertEquals(3, products.map { it.asJsonObject }.first { it.get("product_uid").asInt == 104 }.get("quantity").asInt)
    }
}
