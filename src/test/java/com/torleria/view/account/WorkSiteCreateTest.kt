/*
 * Robolectric test of creating a work site from the account's work-site list. It opens the
 * creation screen from the list's toolbar menu and waits for the address spinner. It checks that a
 * missing name and a malformed phone are refused, then fills the form and chooses both dates
 * through their picker dialogs before validating. Finally it checks that the new site heads the
 * list and that its dates are shown on the row and on the detail page.
 */
package com.torleria.view.account

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.worksite.create.NewWorkSiteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class WorkSiteCreateTest {

    @Test
    fun newWorkSiteChecksItsFieldsThenShowsInTheList() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_WORKSITES)
        AppTesting.waitFor("the work sites") { AccountTesting.workSiteRows(home).isNotEmpty() }
        val list = home.supportFragmentManager.fragments.last { it.isVisible }
        // The toolbar's menu action is run directly, and the creation screen is then the last
        // visible fragment.
        list.requireView().findViewById<Toolbar>(R.id.workSiteListToolbar).menu.performIdentifierAction(R.id.newWorkSiteMenu, 0)
        AppTesting.idle()
        val create = home.supportFragmentManager.fragments.last { it.isVisible } as NewWorkSiteFragment
        val view = create.requireView()
        // The spinner's adapter fills in asynchronously, so the test waits for both addresses
        // before using the form.
        AppTesting.waitFor("the addresses") {
            view.findViewById<android.widget.Spinner>(R.id.newWorkSiteAddressSpinner).adapter.count == 2
        }
        AccountTesting.assertReadable(home)

        // A name is required and the phone must look like one.
        view.findViewById<TextView>(R.id.newWorkSitePhoneValue).text = "abc"
        // The title is still empty and the phone is "abc", so validating must set an error on both
        // layouts.
        create.onOptionsItemSelected(RoboMenuItem(R.id.menuNewWorkSiteValidate))
        assertNotNull(view.findViewById<TextInputLayout>(R.id.newWorkSiteTitle).error)
        assertNotNull(view.findViewById<TextInputLayout>(R.id.newWorkSitePhone).error)

        view.findViewById<TextView>(R.id.newWorkSiteTitleValue).text = "Garage Leroy"
        view.findViewById<TextView>(R.id.newWorkSitePhoneValue).text = "0238111111"
        // Each date field opens its picker; the chosen dates are the ones the list and the page show.
        val begin = LocalDate.of(2027, 2, 2)
        val end = LocalDate.of(2027, 2, 28)
        for ((field, date) in listOf(R.id.newWorkSiteFromDateEditText to begin, R.id.newWorkSiteToDateEditText to end)) {
            // Focusing a date field is what opens its picker, and the latest dialog is that
            // picker.
            view.findViewById<TextView>(field).requestFocus()
            AppTesting.idle()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // DatePickerDialog counts months from zero, so a monthValue of 2 is passed as 1.
            picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppTesting.idle()
        }
        create.onOptionsItemSelected(RoboMenuItem(R.id.menuNewWorkSiteValidate))
        AppTesting.waitFor("the new work site in the list") { "Garage Leroy" in AccountTesting.workSiteRows(home) }
        // The new site comes before the existing ones.
        assertEquals(listOf("Garage Leroy", "École Jaurès", "Maison Dupont"), AccountTesting.workSiteRows(home))
        // The app shows dates with this pattern, so expected texts are built with the same string
        // resources and formatted dates.
        val shown = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        val row = home.supportFragmentManager.fragments.last { it.isVisible }.requireView()
            .findViewById<RecyclerView>(R.id.workSiteListRecycler).getChildAt(0)
        assertEquals(home.getString(R.string.worksite_date, begin.format(shown), end.format(shown)), row.findViewById<TextView>(R.id.worksiteDate).text.toString())
        row.performClick()
        AppTesting.idle()
        val detail = home.supportFragmentManager.fragments.last { it.isVisible }.requireView()
        assertEquals(home.getString(R.string.workSiteDetailStartDate, begin.format(shown)), detail.findViewById<TextView>(R.id.workSiteDetailStartDate).text.toString())
        assertEquals(home.getString(R.string.workSiteDetailEndDate, end.format(shown)), detail.findViewById<TextView>(R.id.workSiteDetailEndDate).text.toString())
    }
}
