/*
 * Loads the store list for a guest, orders it and hands it to the view, and remembers the last
 * known user location. refreshStores fetches stores on the io2 scheduler, maps them to list items
 * plus matching search items, and delivers the result on the UI scheduler. Errors are recorded in
 * Crashlytics. onLocationChanged only records and shows the location, so ordering by distance
 * takes effect on the next refreshStores.
 */
package com.torleria.presenter.store.list

import android.location.Location
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.utils.distanceKm
import com.torleria.viewmodel.store.SearchStoreListItemViewModel
import app.store.list.toSearchStoreListItem
import app.store.list.toStoreListItem
import app.usecase.GetStoreUseCase

class StoreListGuestPresenter(
    private val schedulers: SchedulerProvider,
    private val getStore: GetStoreUseCase
) : BaseStoreListPresenter() {

    private var userLocation : Location? = null

    override fun refreshStores() {
        view?.setEnabled(true)
        getStore.store
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .subscribe(
                { stores ->

                    val items = if (userLocation != null)
                        // With a location, the items are sorted nearest first: stores 2 km and 0.5
                        // km away come out as 0.5 then 2. Without a location they are sorted by
                        // name.
                        stores.asSequence().map(::toStoreListItem).sortedBy { item ->
                            val storeLocation = Location("").apply {
                                latitude = item.latitude
                                longitude = item.longitude
                            }
                            userLocation.distanceKm(storeLocation)
                        }.toList()
                    else stores.asSequence().map(::toStoreListItem).sortedBy { it.name }.toList()

                    this.items = items

                    // Search items are built from the already sorted list, so they keep the same
                    // order.
                    val searchItems: List<SearchStoreListItemViewModel> =
                        items.map { toSearchStoreListItem(it, false) }
                    searchStoreItems = searchItems

                    view?.setStores(this.items!!, false)
                    // The enabled state set at the start is cleared on both the success path and
                    // the error path.
                    view?.setEnabled(false)
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                }
            ).let { addDisposable(it) }

    }
    override fun onLocationChanged(location: Location) {
        userLocation = location
        view?.showUserLocation(location.latitude, location.longitude)
    }
}
