/*
 * Presents a map of stores for a view: loads the store list combined with the user's store, keeps
 * it in memory, and reacts to a place search by measuring, sorting and framing the nearby stores.
 * loadStores fills the shared stores list that onPlaceSelected and showStores later read, so a
 * search made before loading finishes works on an empty list. Each public method brackets its work
 * with view setEnabled(true) and setEnabled(false). Search results end in a summary event sent to
 * the view.
 */
package com.torleria.presenter.store.map

import android.location.Location
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.viewmodel.home.StoreMapViewModel
import java.util.Comparator
import app.viewmodel2.toStoreMapViewModels
import app.viewmodel2.toStoreUserViewModel
import app.store.view.StoreMapView
import app.usecase.GetStoreUseCase
import home.GetStoreUser

class StoreMapPresenter(
    private val schedulers: SchedulerProvider,
    private val getStore: GetStoreUseCase,
    private val getStoreUser: GetStoreUser,
) : BasePresenter<StoreMapView>() {

    /**
     * Replaced only when loadStores succeeds; onPlaceSelected then reorders it by distance.
     */
    private var stores = listOf<StoreMapViewModel>()
    private var selectedStore: StoreMapViewModel? = null

    private fun showSearchSummary(
        nbStore10Km: Int,
        nbStore100Km: Int,
        addressComponents: AddressComponents,
    ) {
        // Each field falls back to a French placeholder when no component has that type.
        val city = addressComponents.asList()
            .find { it.types.contains("locality") }?.name ?: "Pas de localité"
        val region = addressComponents.asList()
            .find { it.types.contains("administrative_area_level_2") }?.name ?: "Pas de région"
        val postalCode = addressComponents.asList()
            .find { it.types.contains("postal_code") }?.name ?: "Pas de code postal"
        // Types of the first component become a pipe-joined string, e.g. [locality, political]
        // becomes "[locality| political]".
        val placeType = addressComponents.asList()[0].types
            .toString()
            .replace(",", "|")
        view?.onSearchChanged(
            AnalyticsStoreSearch(
                nbStore10Km,
                nbStore100Km,
                "$city|$region|$postalCode",
                placeType
            )
        )
    }

    private class DistanceComparator : Comparator<StoreMapViewModel>{
        override fun compare(o1: StoreMapViewModel, o2: StoreMapViewModel): Int {
            return compareValues(o1.distance, o2.distance)
        }
    }

    /**
     * Longitude comes before latitude here, while Location.distanceBetween takes latitude first;
     * the result in result[0] is in metres.
     */
    private fun StoreMapViewModel.distanceFrom(longitude: Double, latitude: Double): Float {
        val result = FloatArray(1)
        Location.distanceBetween(latitude, longitude, this.latitude, this.longitude, result)
        return result[0]
    }

    fun onPlaceSelected(place: Place) {
        view?.setEnabled(true)
        // Overwrites the distance field on the same view model objects already held in stores.
        stores.forEach {
            it.distance = it.distanceFrom(place.location!!.longitude, place.location!!.latitude)
        }

        stores = stores.sortedWith(
            DistanceComparator()
        )
        // Camera radius depends on how far the nearest stores are (10 km, up to 100 km, or none)
        if (stores.any { it.distance < 10_000f }) {
            view?.moveCamera(place.location!!, 10_000.0)
            view?.setEnabled(false)
        } else if (stores.any { it.distance > 10_000f && it.distance < 100_000f }) {
            // Because the list is sorted ascending, first is the nearest store in the band, e.g.
            // 25,000 m gives a radius of 50,000.
            val storeDistance = stores.first { it.distance > 10_000f && it.distance < 100_000f }.distance
            val zoom = storeDistance * 2
            view?.moveCamera(place.location!!, zoom.toDouble())
            view?.setEnabled(false)
        } else {
            view?.moveCamera(place.location!!, null)
            view?.showText("Aucun dépôt à moins de 100 km autour de votre recherche")
            view?.setEnabled(false)
        }

        // The counts use <= and are cumulative, so stores within 10 km are also counted in
        // nbStore100Km.
        val nbStore10Km = stores.count { it.distance <= 10_000f }
        val nbStore100Km = stores.count { it.distance <= 100_000f }

        showSearchSummary(nbStore10Km, nbStore100Km, place.addressComponents!!)
    }

    fun loadStores() {
        view?.setEnabled(true)
        // zipWith waits for both sources and merges them into one list, so an error from either
        // source goes to the error callback.
        val disposable = getStore.store
            .zipWith(
                getStoreUser.getStoreUser(),
                { storeList, storeUser ->
                    toStoreMapViewModels(storeList, storeUser)
                }
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .let {
                handleErrors(it)
            }
            .subscribe(
                { storeMap ->
                    stores = storeMap
                    view?.setEnabled(false)
                    view?.showStores(storeMap)
                    // The store flagged isSelected is preferred, then the first store; the result
                    // is null when the list is empty.
                    selectedStore = storeMap.find { it.isSelected } ?: storeMap.firstOrNull()
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                    // Every error is reported to Crashlytics, but the view is told only about
                    // ServiceUnavailableException.
                    if (error is ServiceUnavailableException) {
                        view?.showServiceUnavailable()
                    }
                }
            )
        addDisposable(disposable)
    }

    fun loadUserStore() {
        view?.setEnabled(true)
        // This subscription is not passed to addDisposable, unlike the one in loadStores.
        getStoreUser.getStoreUser()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { storeUser ->
                    view?.showSelectedStore(toStoreUserViewModel(storeUser))
                    view?.setEnabled(false)
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                    if (error is ServiceUnavailableException) {
                        view?.showServiceUnavailable()
                    }
                }
            )
    }

    fun showStores() {
        view?.setEnabled(true)
        // Shows the cached list in its current order, which is by distance after a search.
        view?.showStores(stores)
        view?.setEnabled(false)
    }
}
