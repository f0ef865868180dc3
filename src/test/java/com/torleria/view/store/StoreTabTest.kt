package com.torleria.view.store

import android.view.View
import android.widget.TextView
import com.torleria.R
import com.torleria.stubs.RestStub
import com.torleria.testing.AppTesting
import com.torleria.view.store.detail.StoreDetailFragment
import com.torleria.view.store.map.StoreMapFragment
import com.torleria.view.store.map.StoreMapItemDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stores tab: the user's store in the card under the map, another store set as the user's, a store's page. */
@RunWith(RobolectricTestRunner::class)
class StoreTabTest {
    private lateinit var stub: RestStub
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        stub = AppTesting.startServer()
        AppTesting.logIn()
        home = AppTesting.homeFromStart()
        home.binding.bottomNavigation.selectedItemId = R.id.navigationStore
        AppTesting.idle()
    }

    private fun tab() = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as StoreMapFragment

    private fun card(): StoreMapItemDetailFragment? =
        tab().childFragmentManager.findFragmentByTag(StoreMapItemDetailFragment.TAG) as? StoreMapItemDetailFragment

    private fun cardText(id: Int) = card()?.view?.findViewById<TextView>(id)?.text?.toString()

    private fun customerStore() = stub.data.getAsJsonObject("login").getAsJsonObject("users")
        .getAsJsonObject(AppTesting.CARD_NUMBER).get("store_uid").asInt

    @Test
    fun storesTabShowsTheUsersStoreCard() {
        AppTesting.waitFor("the user's store card") { cardText(R.id.storeName) == "Torleria Paris Nation" }
        assertEquals("20 boulevard Voltaire\n75011 Paris", cardText(R.id.storeAdress))
        AppTesting.assertReadable(home.window.decorView)
    }

    @Test
    fun anotherStoresCardSetsItAsTheUsersStore() {
        AppTesting.waitFor("the user's store card") { cardText(R.id.storeName) == "Torleria Paris Nation" }
        // A marker's tap shows its store's card.
        val stores = tab().javaClass.getDeclaredField("stores").apply { isAccessible = true }.get(tab()) as List<*>
        tab().showStore(stores.map { it as com.torleria.viewmodel.home.StoreMapViewModel }.first { it.id == 3 })
        AppTesting.waitFor("the card's button") { card()?.view?.findViewById<View>(R.id.storeUserDefault)?.visibility == View.VISIBLE && cardText(R.id.storeName) == "Torleria Bordeaux Lac" }
        card()!!.requireView().findViewById<View>(R.id.storeUserDefault).performClick()
        AppTesting.waitFor("the change of store") { customerStore() == 3 }
        AppTesting.waitFor("the new store's card") { cardText(R.id.storeName) == "Torleria Bordeaux Lac" && tab().childFragmentManager.fragments.size == 1 }
    }

    @Test
    fun storeCardOpensTheStoresPage() {
        AppTesting.waitFor("the user's store card") { cardText(R.id.storeName) == "Torleria Paris Nation" }
        card()!!.requireView().performClick()
        AppTesting.idle()
        val page = home.supportFragmentManager.findFragmentByTag("StoreDetailFragment") as StoreDetailFragment
        AppTesting.waitFor("the store's page") { page.view?.findViewById<TextView>(R.id.storeDetailName)?.text == "Torleria Paris Nation" }
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.storeDetailChangeToButton).visibility)
        // The store's service and its phone contact.
        val services = page.requireView().findViewById<android.view.ViewGroup>(R.id.storeDetailServiceContainer)
        assertEquals("Cutting", services.getChildAt(0).findViewById<TextView>(R.id.serviceItemName).text.toString())
        assertEquals(1, page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.storeDetailContactRecycler).adapter!!.itemCount)
        AppTesting.endRefreshAnimations(page.requireView())
        AppTesting.assertReadable(page.requireView())
    }

    @Test
    fun currentStoreSummaryShowsTheUsersStoreAndItsStatus() {
        // As the cart places it.
        val summary = StoreUserAccessFragment()
        home.supportFragmentManager.beginTransaction().add(R.id.fragmentContainerFull, summary).commitNow()
        val state = androidx.lifecycle.ViewModelProvider(summary).get(com.torleria.controller.store.CurrentStoreViewModel::class.java).uiState
        AppTesting.waitFor("the user's store") { state.value.data != null }
        assertEquals("Torleria Paris Nation", state.value.data!!.storeUser.name)
        assertEquals(app.model.StoreHoursStatus.OPEN, state.value.data!!.storeIsOpen)
    }
}
