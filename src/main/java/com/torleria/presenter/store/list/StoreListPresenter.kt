/*
 * Loads the user's store and the full store list in parallel, then pushes the view a list sorted
 * by distance with the user store pinned first, plus a search list of every store. Location
 * updates are cached in lastLocation and only change the ordering on the next refreshStores call.
 * selectedUserStore lets a location update redraw the user store's map position at once.
 * changeUserStore submits a store id and closes the view on success.
 */
package com.torleria.presenter.store.list

import android.location.Location
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.logSubscribe
import com.torleria.view.utils.createLocation
import com.torleria.view.utils.distanceKm
import com.torleria.viewmodel.store.StoreListItemViewModel
import com.torleria.viewmodel.store.StoreViewModelMarker
import com.torleria.viewmodel.store.UserStoreListItemViewModel
import io.reactivex.Single
import app.store.list.toSearchStoreListItem
import app.store.list.toStoreListItem
import app.store.list.toUserStoreListItem
import app.model.Store
import app.model.StoreUser
import app.usecase.ChangeStoreUseCase
import app.usecase.GetStoreUseCase
import home.GetStoreUser

class StoreListPresenter(
    private val schedulers: SchedulerProvider,
    private val getStore: GetStoreUseCase,
    private val getUserStore: GetStoreUser,
    private val changeStore: ChangeStoreUseCase
) : BaseStoreListPresenter() {
    /**
     * Set only by onLocationChanged; while null, refreshStores sorts by distance from the user
     * store instead.
     */
    private var lastLocation: Location? = null

    /**
     * Set after each successful refresh; until then, onLocationChanged only moves the user marker.
     */
    private var selectedUserStore: UserStoreListItemViewModel? = null

    override fun refreshStores() {
        // Paired with setEnabled(false) on both success and error, so every path resets it.
        view?.setEnabled(true)
        handleErrors(
            Single.zip(listOf(getUserStore.getStoreUser(), getStore.store)) { it }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
        ).logSubscribe({ data ->
            val userStore = data[0] as StoreUser
            // The casts depend on the zip source order: the user store Single comes first and the
            // store list second.
            val stores = data[1] as List<Store>

            // Stores sorted by distance to the last known location, or to the user store otherwise
            val mappedStores: MutableList<StoreViewModelMarker> = if (lastLocation != null) {
                // Sorting runs before the user store is filtered out; e.g. stores U, A (2 km), B
                // (0.5 km) give [B, A], and U is prepended later.
                stores.asSequence()
                    .map(::toStoreListItem)
                    .sortedBy { lastLocation.distanceKm(createLocation(it.latitude, it.longitude)) }
                    .filter { it.id != userStore.storeId }
                    .toMutableList()
            } else {
                stores.asSequence()
                    .map(::toStoreListItem)
                    .sortedBy {
                        // Without a device location, distance is measured from the user store's
                        // own coordinates.
                        createLocation(userStore.latitude, userStore.longitude).distanceKm(
                            createLocation(it.latitude, it.longitude)
                        )
                    }
                    .filter { it.id != userStore.storeId }
                    .toMutableList()
            }

            // List of all stores to be used in the search
            val searchStoreItems = stores.map {
                // Built from the full store list, so the user store is included here as well.
                val model = toStoreListItem(it) as StoreListItemViewModel
                toSearchStoreListItem(model, model.id == userStore.storeId)
            }

            this.searchStoreItems = searchStoreItems

            val userStoreListItem = toUserStoreListItem(userStore)
            // Inserted at index 0 after sorting, so the user store heads the list whatever its
            // distance.
            mappedStores.add(0, userStoreListItem)

            items = mappedStores.toList()
            selectedUserStore = userStoreListItem

            view?.let { view ->
                view.showStoreLocation(
                    userStoreListItem,
                    lastLocation?.latitude,
                    lastLocation?.longitude
                )
            }

            view?.setStores(mappedStores, false)
            view?.setEnabled(false)
        }) {
            view?.setEnabled(false)
        }.addTo()
    }

    override fun onLocationChanged(location: Location) {
        // The list is not re-sorted here; the new location only affects the next refreshStores.
        lastLocation = location
        selectedUserStore?.let { userStore ->
            view?.showStoreLocation(userStore, location.latitude, location.longitude)
        }
        view?.showUserLocation(location.latitude, location.longitude)
    }

    /**
     * This method will be responsible for changing the user store
     */
    fun changeUserStore(storeId: Int) {
        view?.setEnabled(true)
        // On success the view is closed; on error only setEnabled(false) is called and the view
        // stays open.
        changeStore.isStoreFavorite(storeId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .logSubscribe({
                view?.setEnabled(false)
                view?.close()
            }) {
                view?.setEnabled(false)
            }.addTo()
    }
}
