/*
 * Base presenter for the store list that re-sorts stores by distance from a place picked in a
 * search and reports the result to the view. A subclass must fill items and searchStoreItems
 * before onPlaceSelected does anything; until both are set, the call returns early. A chosen place
 * walks one path: distances are written onto the search items, the sorted list and map position go
 * to the view, and counts at 10 km and 100 km plus address parts are sent as an
 * AnalyticsStoreSearch through onSearchChanged.
 */
package com.torleria.presenter.store.list

import android.location.Location
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.store.map.AnalyticsStoreSearch
import com.torleria.viewmodel.store.SearchStoreListItemViewModel
import com.torleria.viewmodel.store.StoreViewModelMarker
import app.store.view.UserStoreListView

abstract class BaseStoreListPresenter : BasePresenter<UserStoreListView>() {

    /**
     * Shown as they are when the place is cleared with null.
     */
    protected var items: List<StoreViewModelMarker>? = null

    /**
     * Distance-sorted on a place pick; each element's distance field is overwritten, so the last
     * place picked wins.
     */
    protected var searchStoreItems: List<SearchStoreListItemViewModel>? = null

    abstract fun refreshStores()

    abstract fun onLocationChanged(location: Location)

    fun onPlaceSelected(place: Place?) {
        // Both lists must be loaded; otherwise the pick is dropped silently, even a null one.
        val currentItems = items ?: return
        val stores = searchStoreItems ?: return

        // A cleared place restores the base list, with false passed to setStores where a sorted
        // result passes true.
        if (place == null) {
            view?.setStores(currentItems, false)
            return
        }

        // Distances are stored in metres on the items themselves, so the sort below and the 10 km
        // and 100 km counts read the same values.
        stores.forEach {
            it.distance = distanceTo(it, place.location!!.longitude, place.location!!.latitude)
        }

        val sortedItems = stores.sortedWith(
            compareBy {
                it.distance
            },
        )
        view?.setStores(sortedItems, true)
        view?.moveMapTo(place.location!!.latitude, place.location!!.longitude)

        // Both counts include the closer stores: distances of 2000, 50000 and 150000 give 1 at 10
        // km and 2 at 100 km.
        val storeSearchAt10Km = sortedItems.filter { it.distance <= TEN_KM }.size
        val storeSearchAt100Km = sortedItems.filter { it.distance <= HUNDRED_KM }.size
        showLocalityLabels(storeSearchAt10Km, storeSearchAt100Km, place.addressComponents!!)
    }

    private fun showLocalityLabels(
        storeSearchAt10Km: Int,
        storeSearchAt100Km: Int,
        addressComponents: AddressComponents,
    ) {
        // Each part is the name of the first component carrying that type, or a fixed fallback
        // label when none has it.
        val locality =
            addressComponents.asList().firstOrNull {
                it.types.contains("locality")
            }?.name ?: NO_LOCALITY
        val region =
            addressComponents.asList().firstOrNull {
                it.types.contains("administrative_area_level_2")
            }?.name ?: NO_REGION
        val postalCode =
            addressComponents.asList().firstOrNull {
                it.types.contains("postal_code")
            }?.name ?: NO_POSTAL_CODE
        // The first component's type list is turned into text and its commas become pipes, so
        // [locality, political] is sent as [locality| political].
        val selectedPlaceRegion = addressComponents.asList().get(0).types.toString()

        val analytics =
            AnalyticsStoreSearch(
                storeSearchAt10Km,
                storeSearchAt100Km,
                "$locality|$region|$postalCode",
                selectedPlaceRegion.replace(",", "|"),
            )

        view?.onSearchChanged(analytics)
    }

    private fun distanceTo(
        marker: StoreViewModelMarker,
        lng: Double,
        lat: Double,
    ): Float {
        val distance = FloatArray(1)
        // Only search items carry coordinates here; any other marker keeps the array's initial 0f,
        // so it reports a distance of zero.
        if (marker is SearchStoreListItemViewModel) {
            // distanceBetween writes the distance in metres into distance[0].
            Location.distanceBetween(lat, lng, marker.latitude, marker.longitude, distance)
        }
        return distance[0]
    }

    companion object {
        const val HUNDRED_KM = 100000f
        const val NO_POSTAL_CODE = "Pas de code postal"
        const val NO_REGION = "Pas de région"
        const val NO_LOCALITY = "Pas de localité"
        const val TEN_KM = 10000f
    }
}
