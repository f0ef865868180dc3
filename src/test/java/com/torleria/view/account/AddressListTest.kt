/*
 * Covers the address book reached from the account menu. The tests list the stub server's two
 * addresses, create a third through the detail form, delete it with a swipe, and filter the list
 * by city. Row helpers lay the list out by hand before reading names, while form helpers write
 * straight into the fields and read errors from their TextInputLayouts. Menu actions are fired by
 * passing a RoboMenuItem to onOptionsItemSelected, which runs the fragment's menu handling without
 * an inflated toolbar. AppTesting.waitFor polls until the server replies have reached the screen.
 */
package com.torleria.view.account

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.address.list.AddressDetailFragment
import com.torleria.view.address.list.AddressFiltersFragment
import com.torleria.view.address.list.AddressListFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddressListTest {

    private fun HomeActivity.screen() = supportFragmentManager.fragments.last { it.isVisible }

    /**
     * Measured and laid out on every call, so rows read after a reload show the adapter's current
     * contents.
     */
    private fun HomeActivity.recycler(): RecyclerView {
        val recycler = screen().requireView().findViewById<RecyclerView>(R.id.addressListRecycler)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        return recycler
    }

    private fun HomeActivity.rows(): List<String> = recycler().let { r ->
        (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.addressName).text.toString() }
    }

    private fun AddressDetailFragment.type(id: Int, text: String) =
        requireView().findViewById<TextView>(id).setText(text)

    /**
     * A null error means the input layout shows no message, which is how the test tells which
     * fields the form flagged.
     */
    private fun AddressDetailFragment.error(id: Int) =
        requireView().findViewById<TextInputLayout>(id).error

    @Test
    fun addressesListCreateWithAFieldCheckAndSwipeDelete() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_ADDRESS)
        val list = home.screen() as AddressListFragment
        AppTesting.waitFor("the addresses") { home.rows().size == 2 }
        assertEquals(listOf("Dépôt", "Chantier Martin"), home.rows())
        AccountTesting.assertReadable(home)

        list.onOptionsItemSelected(RoboMenuItem(R.id.newAddressMenu))
        AppTesting.idle()
        val detail = home.screen() as AddressDetailFragment
        // The civility spinner's adapter arrives from a server call, so typing waits until the
        // form has its data.
        AppTesting.waitFor("the civilities") {
            detail.requireView().findViewById<android.widget.Spinner>(R.id.addressCivilitySpinner).adapter != null
        }
        detail.type(R.id.addressLabelEdit, "Atelier")
        detail.type(R.id.addressFirstNameEdit, "Paul")
        detail.type(R.id.addressEdit, "9 rue du Port")
        detail.type(R.id.addressCityEdit, "Tours")
        detail.type(R.id.addressZipCodeEdit, "37000")
        detail.type(R.id.addressComplementEdit, "Hangar")
        AccountTesting.assertReadable(home)
        // The last name has not been typed yet at this send, so the checks below expect an error
        // on that field and on no other.
        detail.onOptionsItemSelected(RoboMenuItem(R.id.sendAddressMenu))
        // The missing last name is shown on its own input, and only there.
        assertNotNull(detail.error(R.id.addressLastNameInputLayout))
        assertNull(detail.error(R.id.addressCityInputLayout))
        assertNull(detail.error(R.id.addressZipCodeInputLayout))

        detail.type(R.id.addressLastNameEdit, "Martin")
        detail.onOptionsItemSelected(RoboMenuItem(R.id.sendAddressMenu))
        AppTesting.waitFor("the new address") { home.screen() is AddressListFragment && "Atelier" in home.rows() }
        // The two server addresses plus the new one.
        assertEquals(3, home.rows().size)

        // Swiping the new address left, then confirming, deletes it on the server.
        val recycler = home.recycler()
        val row = (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
            .first { it.itemView.findViewById<TextView>(R.id.addressName).text == "Atelier" }
        val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in a private field, so it is read by reflection and
        // onSwiped is called directly instead of simulating a drag. The name must match the
        // library's field name, or getDeclaredField throws NoSuchFieldException.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(row, ItemTouchHelper.LEFT)
        AppTesting.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTesting.waitFor("the deletion") { "Atelier" !in home.rows() }
        assertEquals(listOf("Dépôt", "Chantier Martin"), home.rows())
    }

    @Test
    fun addressFilterKeepsItsResultOnceTheListHasLoadedAgain() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_ADDRESS)
        AppTesting.waitFor("the addresses") { home.rows().size == 2 }
        home.screen().requireView().findViewById<android.view.View>(R.id.addressListFilterField).performClick()
        AppTesting.idle()
        val filter = home.screen() as AddressFiltersFragment
        AccountTesting.assertReadable(home)
        // The sort choices' sheet.
        filter.requireView().findViewById<android.view.View>(R.id.openSortFragment).performClick()
        AppTesting.idle()
        // The sort choices open in a dialog outside the fragment tree, so readability is checked
        // on the dialog window's decor view.
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        AppTesting.assertReadable(sheet.window!!.decorView)
        sheet.dismiss()
        AppTesting.idle()
        filter.requireView().findViewById<TextView>(R.id.addressCityInputEditText).text = "olivet"
        // The validate action is fired through the toolbar's own menu, the same path a tap on it
        // takes.
        filter.requireView().findViewById<Toolbar>(R.id.worksiteFilterToolbar).menu.performIdentifierAction(R.id.menuOrderFilterValidate, 0)
        AppTesting.idle()
        val list = home.screen() as AddressListFragment
        // The list loads the addresses again on its return, and keeps what the filter keeps.
        AppTesting.waitFor("the list loaded again") { list.requireView().findViewById<android.view.View>(R.id.loadingContent).visibility != android.view.View.VISIBLE }
        AppTesting.idle(10)
        // Of the two server addresses, one matches the city typed into the filter.
        assertEquals(listOf("Dépôt"), home.rows())
    }
}
