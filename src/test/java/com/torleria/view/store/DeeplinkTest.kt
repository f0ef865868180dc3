/*
 * Checks that deeplinks passed through the app's start flow reach HomeActivity and open the
 * matching detail screen. openFromTheStart starts the server, logs in and then goes through
 * AppTesting.homeFromStart with the deeplink. Each test waits for the expected fragment in
 * fragmentContainer, then reads the values loaded for the ID in the deeplink.
 */
package com.torleria.view.store

import android.widget.TextView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.address.list.AddressDetailFragment
import com.torleria.view.worksite.detail.WorkSiteDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeeplinkTest {

    /** Starts the app as a notification's deeplink does, and opens the home screen that it hands on to. */
    private fun openFromTheStart(deeplink: String): HomeActivity {
        AppTesting.startServer()
        AppTesting.logIn()
        return AppTesting.homeFromStart(deeplink)
    }

    @Test
    fun addressDeeplinkFromTheStartOpensThatAddress() {
        val home = openFromTheStart("torleria://address/32")
        // The detail fragment replaces the home tab only once the deeplink is handled, so the test
        // waits before the !! lookup below.
        AppTesting.waitFor("the address") {
            home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is AddressDetailFragment
        }
        val detail = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        assertEquals("Dépôt", detail.requireView().findViewById<TextView>(R.id.addressLabelEdit).text.toString())
        assertEquals("Olivet", detail.requireView().findViewById<TextView>(R.id.addressCityEdit).text.toString())
    }

    @Test
    fun workSiteDeeplinkFromTheStartOpensThatWorkSite() {
        val home = openFromTheStart("torleria://worksite/2")
        AppTesting.waitFor("the work site") {
            home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is WorkSiteDetailFragment
        }
        // The work site's name is checked as the action bar title rather than in a view of the
        // fragment.
        assertEquals("École Jaurès", home.supportActionBar!!.title.toString())
    }
}
