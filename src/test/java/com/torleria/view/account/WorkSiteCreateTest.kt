package com.torleria.view.account

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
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

@RunWith(RobolectricTestRunner::class)
class WorkSiteCreateTest {

    @Test
    fun newWorkSiteChecksItsFieldsThenShowsInTheList() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_WORKSITES)
        AppTesting.waitFor("the work sites") { AccountTesting.workSiteRows(home).isNotEmpty() }
        val list = home.supportFragmentManager.fragments.last { it.isVisible }
        list.requireView().findViewById<Toolbar>(R.id.workSiteListToolbar).menu.performIdentifierAction(R.id.newWorkSiteMenu, 0)
        AppTesting.idle()
        val create = home.supportFragmentManager.fragments.last { it.isVisible } as NewWorkSiteFragment
        val view = create.requireView()
        AppTesting.waitFor("the addresses") {
            view.findViewById<android.widget.Spinner>(R.id.newWorkSiteAddressSpinner).adapter.count == 2
        }
        AccountTesting.assertReadable(home)

        // A name is required and the phone must look like one.
        view.findViewById<TextView>(R.id.newWorkSitePhoneValue).text = "abc"
        create.onOptionsItemSelected(RoboMenuItem(R.id.menuNewWorkSiteValidate))
        assertNotNull(view.findViewById<TextInputLayout>(R.id.newWorkSiteTitle).error)
        assertNotNull(view.findViewById<TextInputLayout>(R.id.newWorkSitePhone).error)

        view.findViewById<TextView>(R.id.newWorkSiteTitleValue).text = "Garage Leroy"
        view.findViewById<TextView>(R.id.newWorkSitePhoneValue).text = "0238111111"
        create.onOptionsItemSelected(RoboMenuItem(R.id.menuNewWorkSiteValidate))
        AppTesting.waitFor("the new work site in the list") { "Garage Leroy" in AccountTesting.workSiteRows(home) }
        assertEquals(listOf("Garage Leroy", "École Jaurès", "Maison Dupont"), AccountTesting.workSiteRows(home))
    }
}
