package com.torleria.view.account

import com.torleria.R
import com.torleria.stubs.RestStub
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric

/** The account tab as a logged-in customer reaches it: the start, the home screen, the tab. */
object AccountTesting {

    lateinit var server: RestStub
        private set

    fun openAccountTab(): HomeActivity {
        server = AppTesting.startServer()
        AppTesting.logIn()
        val start = AppTesting.launchStart().get()
        var next = AppTesting.startedActivity(start)
        AppTesting.waitFor("the home screen") {
            next = AppTesting.startedActivity(start)
            next != null
        }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        home.binding.bottomNavigation.selectedItemId = R.id.navigationAccount
        AppTesting.idle()
        return home
    }
}
