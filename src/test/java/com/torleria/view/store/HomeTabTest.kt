/*
 * Checks the home tab as it shows from the app's start, and that making a store a favourite makes
 * it the customer's store. images gathers every clickable ImageView under a view, recursing into
 * groups, so the first test can wait until every tappable image has a drawable. The second test
 * calls the store data source directly against the server, with no screen.
 */
package com.torleria.view.store

import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.testing.AppTesting
import app.store2.StoreDataSource
import com.torleria.view.tutorial.TutorialPrefs
import com.torleria.view.tutorial.TutorialScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    private fun images(v: android.view.View): List<android.widget.ImageView> = when (v) {
        is android.widget.ImageView -> if (v.isClickable) listOf(v) else emptyList()
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { images(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homeTabShowsFromTheAppStart() {
        // The customer looked at a product and saw the tutorial on an earlier start.
        AppTesting.startServer().data.getAsJsonObject("catalogue").getAsJsonObject("visits")
            .add(AppTesting.CARD_NUMBER, com.google.gson.JsonArray().apply { add("101") })
        AppTesting.logIn()
        // Marking the home tutorial as seen keeps it from covering the home tab during the checks.
        TutorialPrefs.markScreenSeen(ApplicationProvider.getApplicationContext(), TutorialScreen.HOME)
        val home = AppTesting.homeFromStart()
        assertEquals(R.id.navigationHome, home.binding.bottomNavigation.selectedItemId)
        val tab = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HomeFragment
        AppTesting.waitFor("the news, the domains and the brands") {
            // Online, the offline notice alone stays hidden.
            tab.childFragmentManager.fragments.filter { it !is OfflineStateFragment }.all { it.view?.visibility == android.view.View.VISIBLE } &&
                (tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.jobDomainRecycler).adapter?.itemCount ?: 0) > 0 &&
                images(tab.requireView()).all { it.drawable != null }
        }
        AppTesting.assertReadable(home.window.decorView)
    }

    @Test
    fun changingTheStoreMakesItTheCustomersStore() {
        AppTesting.startServer()
        AppTesting.logIn()
        // The data source is built directly on the API and uses the session that logIn opened.
        val stores = StoreDataSource(StoreSourceAPI(ApplicationProvider.getApplicationContext()))
        assertEquals(1, stores.fetchCurrentUser().blockingGet().id)
        // Store 1 is current before this call and store 3 after it, so making a store a favourite
        // switches the current store.
        assertTrue(stores.isStoreFavorite(3).blockingGet())
        val current = stores.fetchCurrentUser().blockingGet()
        assertEquals(3, current.id)
        assertEquals("Torleria Bordeaux Lac", current.name)
        // The store list stays complete and in id order after the switch.
        assertEquals(listOf(1, 2, 3), stores.fetchStores().blockingGet().map { it.id })
    }
}
