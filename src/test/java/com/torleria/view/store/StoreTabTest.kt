/*
 * Checks the stores tab, the list it switches to and a store's page against the stub server's
 * data. setUp starts the server, logs in, opens the home screen and selects the stores tab before
 * each test. The helpers walk the fragment tree from the tab's StoreFragment to whatever fills its
 * inner container, which is either the map with its card child or the list. customerStore reads
 * the user's store id from the server's JSON, so a change made through the screens is checked
 * where it lands. Some tests edit that JSON before acting to change what the app loads.
 */
package com.torleria.view.store

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.torleria.R
import com.torleria.stubs.LocationStandIn
import com.torleria.stubs.RestStub
import com.torleria.testing.AppTesting
import com.torleria.view.store.detail.StoreDetailFragment
import com.torleria.view.store.map.StoreMapFragment
import com.torleria.view.store.map.StoreMapItemDetailFragment
import com.torleria.view.store.search.StoreSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The stores tab: the user's store in the card under the map, another store set as the user's, a store's page; the
 * switch to the list, the customer's store first, a store chosen from it, a place or the device's location that sorts it.
 */
@RunWith(RobolectricTestRunner::class)
class StoreTabTest {
    /**
     * Kept from setUp so tests can read and edit the server's data.
     */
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

    private fun storesTab() = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as StoreFragment

    /**
     * Casts whatever fills the inner container to StoreMapFragment, so it is only called while the
     * map shows; on the list the cast throws.
     */
    private fun tab() = storesTab().childFragmentManager.findFragmentById(R.id.storeFragmentContainer) as StoreMapFragment

    /**
     * Null while the map shows no card; the safe cast keeps waits polling instead of failing.
     */
    private fun card(): StoreMapItemDetailFragment? =
        tab().childFragmentManager.findFragmentByTag(StoreMapItemDetailFragment.TAG) as? StoreMapItemDetailFragment

    /**
     * Null when there is no card or no view yet, so a wait compares null against the expected name
     * and keeps polling.
     */
    private fun cardText(id: Int) = card()?.view?.findViewById<TextView>(id)?.text?.toString()

    /**
     * Reads store_uid for the test card number's user from the login data; this is the value the
     * tests wait on after a change of store.
     */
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
        // Waits on both the default-store button and the new name, since either can show before
        // the other.
        AppTesting.waitFor("the card's button") { card()?.view?.findViewById<View>(R.id.storeUserDefault)?.visibility == View.VISIBLE && cardText(R.id.storeName) == "Torleria Bordeaux Lac" }
        card()!!.requireView().findViewById<View>(R.id.storeUserDefault).performClick()
        AppTesting.waitFor("the change of store") { customerStore() == 3 }
        // Besides the new name, the map's child manager must hold exactly one fragment once the
        // new card shows.
        AppTesting.waitFor("the new store's card") { cardText(R.id.storeName) == "Torleria Bordeaux Lac" && tab().childFragmentManager.fragments.size == 1 }
    }

    @Test
    fun storeCardOpensTheStoresPage() {
        AppTesting.waitFor("the user's store card") { cardText(R.id.storeName) == "Torleria Paris Nation" }
        card()!!.requireView().performClick()
        AppTesting.idle()
        val page = home.supportFragmentManager.findFragmentByTag("StoreDetailFragment") as StoreDetailFragment
        AppTesting.waitFor("the store's page") { page.view?.findViewById<TextView>(R.id.storeDetailName)?.text == "Torleria Paris Nation" }
        // The change-to button is hidden on the page of the store that is already the user's.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.storeDetailChangeToButton).visibility)
        // No location known: no distance line.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.storeDetailPositionDistance).visibility)
        // The store's service and its phone contact.
        val services = page.requireView().findViewById<android.view.ViewGroup>(R.id.storeDetailServiceContainer)
        assertEquals("Découpe", services.getChildAt(0).findViewById<TextView>(R.id.serviceItemName).text.toString())
        assertEquals(1, page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.storeDetailContactRecycler).adapter!!.itemCount)
        // Each section under its name, the services under their count.
        val titles = mapOf(R.id.storeDetailOpeningTitle to R.string.storeMapOpeningTitle, R.id.storeDetailImageTitle to R.string.storeDetailImagesTitle,
            R.id.storeDetailDescriptionTitle to R.string.storeDetailDescriptionTitle, R.id.storeDetailContactTitle to R.string.storeDetailContactTitle,
            R.id.storeDetailServicesTitle to R.string.storeDetailServicesTitle, R.id.storeDetailPickUpTitle to R.string.deliveryPickUpMode)
        // The map pairs each title view with the string resource it must show.
        titles.forEach { (view, title) -> assertEquals(home.getString(title), page.requireView().findViewById<TextView>(view).text.toString()) }
        // The count label is an HTML string; fromHtml with flags 0 and toString drop its markup so
        // it matches the TextView's plain text.
        assertEquals(android.text.Html.fromHtml(home.getString(R.string.storeDetailServiceCountLabel, 1), 0).toString(),
            page.requireView().findViewById<TextView>(R.id.storeDetailServicesCountLabel).text.toString())
        // The page covers the whole screen: nothing of the tab or the home screen's buttons shows through it.
        AppTesting.assertReadable(home.window.decorView)
    }

    @Test
    fun currentStoreSummaryShowsTheUsersStoreAndItsStatus() {
        // As the cart places it.
        val summary = StoreUserAccessFragment()
        // commitNow attaches the fragment synchronously, so its view model can be reached on the
        // next line.
        home.supportFragmentManager.beginTransaction().add(R.id.fragmentContainerFull, summary).commitNow()
        val state = androidx.lifecycle.ViewModelProvider(summary).get(com.torleria.controller.store.CurrentStoreViewModel::class.java).uiState
        AppTesting.waitFor("the user's store") { state.value.data != null }
        assertEquals("Torleria Paris Nation", state.value.data!!.storeUser.name)
        // The store closes at 18h, so in its last hour it closes soon.
        val lastHour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) == 17
        assertEquals(if (lastHour) app.model.StoreHoursStatus.CLOSING_SOON else app.model.StoreHoursStatus.OPEN, state.value.data!!.storeIsOpen)
    }

    /**
     * The fragment in the tab's inner container, the map or the list, whichever is showing; null
     * before either is added.
     */
    private fun shown() = storesTab().childFragmentManager.findFragmentById(R.id.storeFragmentContainer)

    private fun list(): RecyclerView = shown()!!.requireView().findViewById<RecyclerView>(R.id.storeListRecycler).apply {
        // Every row laid out at the list's own width, as the screen shows it.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0)
        layout(left, top, right, top + 4000)
    }

    /** The names of the rows, the customer's store with its own row layout. */
    private fun names(): List<String> = (0 until list().childCount).map { i ->
        list().getChildAt(i).let { (it.findViewById<TextView>(R.id.storeItemName) ?: it.findViewById(R.id.storeDetailName)).text.toString() }
    }

    private fun switchToList() {
        // Must start from the map: the display switch toggles, so pressing it on the list would go
        // back to the map.
        assertTrue(shown() is StoreMapFragment)
        storesTab().requireView().findViewById<View>(R.id.storeDisplayModeSwitch).performClick()
        AppTesting.idle()
        AppTesting.waitFor("the store list") {
            // The wait ends only once the list shows and its adapter holds three rows, the count
            // every list test here expects.
            shown() is StoreListFragment && shown()!!.requireView().findViewById<RecyclerView>(R.id.storeListRecycler).adapter?.itemCount == 3
        }
    }

    @Test
    fun listShowsTheCustomersStoreFirstThenTheNearest() {
        switchToList()
        AppTesting.assertReadable(storesTab().requireView())
        // The customer's row: its three buttons share its width, each with its word on one line.
        val buttons = listOf(R.id.userStoreDetailButton, R.id.userStoreCallButton, R.id.userStoreDriveToButton)
            .map { shown()!!.requireView().findViewById<android.widget.Button>(it) }
        // Widths may differ by at most one pixel, which allows for rounding when the row's width
        // is split three ways; the widths form the failure message.
        assertTrue(buttons.map { it.width }.toString(), buttons.maxOf { it.width } - buttons.minOf { it.width } <= 1)
        buttons.forEach { assertTrue(it.text.toString(), it.lineCount == 1 && it.layout.getEllipsisCount(0) == 0) }
        // The order expected when no location is known.
        assertEquals(listOf("Torleria Paris Nation", "Torleria Lyon Gerland", "Torleria Bordeaux Lac"), names())
        assertEquals("Torleria Paris Nation", shown()!!.requireView().findViewById<TextView>(R.id.userStoreName).text.toString())
        // While the list shows, the switch offers the map.
        assertEquals(home.getString(R.string.storeDisplayMap), storesTab().requireView().findViewById<TextView>(R.id.storeDisplayModeSwitch).text)

        storesTab().requireView().findViewById<View>(R.id.storeDisplayModeSwitch).performClick()
        AppTesting.idle()
        assertTrue(shown() is StoreMapFragment)
    }

    @Test
    fun listSortsFromTheDevicesLocationWithDistances() {
        // The device stands in Bordeaux, and the app may read its location.
        System.setProperty(LocationStandIn.LOCATION_PROPERTY, "44.84,-0.58")
        try {
            org.robolectric.Shadows.shadowOf(home.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
            switchToList()
            AppTesting.waitFor("the stores from Bordeaux") {
                // From Bordeaux, Bordeaux Lac moves ahead of Lyon Gerland, while the customer's
                // store stays first.
                names() == listOf("Torleria Paris Nation", "Torleria Bordeaux Lac", "Torleria Lyon Gerland")
            }
            val distance = list().getChildAt(1).findViewById<TextView>(R.id.storeItemPositionDistance)
            assertEquals(View.VISIBLE, distance.visibility)
            // The expected text is the distance resource formatted with 5.0f, so that resource's
            // format decides the exact string.
            assertEquals(home.getString(R.string.storeDistanceKm, 5.0f), distance.text.toString())
            // The store's page tells the same distance, and no line for the hours message that the store has not.
            list().getChildAt(1).performClick()
            AppTesting.idle()
            val page = home.supportFragmentManager.findFragmentByTag("StoreDetailFragment")!!.requireView()
            // The page's distance must match the list row's text exactly.
            AppTesting.waitFor("the store's distance") { page.findViewById<TextView>(R.id.storeDetailPositionDistance).text.toString() == distance.text.toString() }
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.storeDetailPositionDistance).visibility)
            assertEquals(View.GONE, page.findViewById<View>(R.id.storeDetailHoursMessage).visibility)
        } finally {
            System.clearProperty(LocationStandIn.LOCATION_PROPERTY)
        }
    }

    @Test
    fun customersStoreWithoutPicturesStillShowsInTheList() {
        // Empties field_images of the store page keyed 1 before the list loads, so the customer's
        // row is built with no pictures.
        stub.data.getAsJsonObject("home").getAsJsonObject("store_pages").getAsJsonObject("1").getAsJsonObject("cms_store")
            .add("field_images", com.google.gson.JsonArray())
        switchToList()
        assertEquals("Torleria Paris Nation", shown()!!.requireView().findViewById<TextView>(R.id.userStoreName).text.toString())
    }

    @Test
    fun storeChosenFromTheListBecomesTheCustomersStore() {
        switchToList()
        // The third row, which is Bordeaux Lac in the order with no location; Bordeaux Lac is the
        // store with id 3 that the next wait expects.
        list().getChildAt(2).findViewById<View>(R.id.storeItemSelectIconLayout).performClick()
        AppTesting.waitFor("the change of store") { customerStore() == 3 }
        // The list reorders so that the new customer's store leads.
        AppTesting.waitFor("the new store first") { names().firstOrNull() == "Torleria Bordeaux Lac" }
        assertEquals("Torleria Bordeaux Lac", shown()!!.requireView().findViewById<TextView>(R.id.userStoreName).text.toString())
    }

    @Test
    fun placeSearchedSortsTheListFromIt() {
        switchToList()
        // Built by hand with a name, coordinates and a locality component, then passed to
        // showPlace as the picked place.
        val lyon = Place.builder().setDisplayName("Lyon").setLocation(LatLng(45.76, 4.84))
            .setAddressComponents(AddressComponents.newInstance(listOf(AddressComponent.builder("Lyon", listOf("locality")).build())))
            .build()
        // The search takes the list's place; the place picked among its predictions goes back to the tab.
        storesTab().requireView().findViewById<View>(R.id.autocomplete_fragment).performClick()
        AppTesting.idle()
        val search = storesTab().childFragmentManager.fragments.filterIsInstance<StoreSearchFragment>().single()
        // Predictions are handed straight to the search fragment, and its list must be readable
        // before a place is chosen.
        search.showPredictions(listOf(AutocompletePrediction.builder("lyon").setFullText("Lyon, France").build()))
        AppTesting.idle()
        AppTesting.assertReadable(search.requireView())
        search.showPlace(lyon)
        AppTesting.idle()
        // Once a place is picked, the search field shows the place's display name.
        assertEquals("Lyon", storesTab().requireView().findViewById<TextView>(R.id.autocomplete_fragment).text.toString())
        // The customer's store is among the stores found, in its place by distance.
        assertEquals(listOf("Torleria Lyon Gerland", "Torleria Paris Nation", "Torleria Bordeaux Lac"), names())
    }
}
