package com.torleria.view.store

import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.testing.AppTesting
import app.store2.StoreDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Test
    fun homeTabShowsFromTheAppStart() {
        val home = AppTesting.openHome()
        assertEquals(R.id.navigationHome, home.binding.bottomNavigation.selectedItemId)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HomeFragment)
    }

    @Test
    fun changingTheStoreMakesItTheCustomersStore() {
        AppTesting.startServer()
        AppTesting.logIn()
        val stores = StoreDataSource(StoreSourceAPI(ApplicationProvider.getApplicationContext()))
        assertEquals(1, stores.fetchCurrentUser().blockingGet().id)
        assertTrue(stores.isStoreFavorite(3).blockingGet())
        val current = stores.fetchCurrentUser().blockingGet()
        assertEquals(3, current.id)
        assertEquals("Torleria Bordeaux Lac", current.name)
        assertEquals(listOf(1, 2, 3), stores.fetchStores().blockingGet().map { it.id })
    }
}
