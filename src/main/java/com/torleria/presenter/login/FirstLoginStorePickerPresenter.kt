package com.torleria.presenter.login

import android.location.Location
import com.google.android.libraries.places.api.model.Place
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.utils.distanceKm
import com.torleria.viewmodel.store.StoreListItemViewModel
import com.torleria.viewmodel.store.StoreViewModelMarker
import com.torleria.viewmodel.store.UserStoreListItemViewModel
import app.presentation.LocationView
import app.store.list.SelectableStoreListItem
import app.store.list.StoreKind
import app.store.list.toStoreListItem
import app.usecase.GetStoreUseCase

class FirstLoginStorePickerPresenter (
        private val schedulers: SchedulerProvider,
        private val getStore: GetStoreUseCase) : BasePresenter<LocationView>() {

    /**
     * Holds every loaded store with its distance. selectStore and onPlaceSelected work on this
     * list, not on the filtered one that loadStores shows.
     */
    private var storeItems = mutableListOf<SelectableStoreListItem>() //stockage des store avec distance
    private var userLocation: Location? = null //location user
    private var storeLocation: Location? = null //position d'un magazin
    private var userStoreItem: UserStoreListItemViewModel? = null //position d'utilisateur

    /// Permet de charger une liste des magazins.
    fun loadStores() {
        view?.setEnabled(true)
        val subscribe = getStore.store
            .subscribeOn(schedulers.io2()) // on charge les données sur un thread IO
            .observeOn(schedulers.ui()) // on écoute le résultat sur le thread principal
            .subscribe({ stores ->
                val storeItems = stores.asSequence().map { SelectableStoreListItem(toStoreListItem(it), false) }.toMutableList()
                storeItems.forEach {
                    val viewModel = it.storeViewModel //magazin
                    val sourceLoc = Location("") //location entré

                    //distance user et le magazin
                    sourceLoc.latitude = it.storeViewModel.latitude
                    sourceLoc.longitude = it.storeViewModel.longitude
                    // The user's position comes first. The chosen store position is used only
                    // while no user location has been set.
                    val distance: Float = if (userLocation != null) {
                        userLocation.distanceKm(sourceLoc) //distance utilisateur à un store
                    } else {
                        storeLocation.distanceKm(sourceLoc) //distance magazin A à un store
                    }
                    viewModel.distance = distance
                }

                // Keeps the unfiltered list, so stores with zero distance or a kind other than
                // NORMAL stay here even though the view never receives them.
                this.storeItems = storeItems


                // on filtre et on trie la liste par distance
                val sortedStoreListViewItems = storeItems
                    .filter { it.storeViewModel.distance != 0F && it.storeViewModel.kind === StoreKind.NORMAL }
                    .toMutableList()
                    .sortedWith(IntDistanceComparator())
                    .toMutableList()

                // on notifie la vue que la liste a bien été chargée
                view?.showNearby(sortedStoreListViewItems)
                view?.setEnabled(false)
            }) { t -> //Exception lors du chargement
                FirebaseCrashlytics.getInstance().recordException(t)
                view?.setEnabled(false)

            }
        addDisposable(subscribe)
    }

    fun onPlaceSelected(place: Place?) {
        // on met à jour la distance avec le marker sélectionné par l'utilisateur
        storeItems.forEach {
            val viewModel = it.storeViewModel
            // place and its latLng must be non-null, or !! throws. Every stored item is
            // recomputed, including the ones loadStores filtered out.
            val distance = viewModel.distance(place!!.location!!.longitude,
                place.location!!.latitude
            )
            viewModel.distance = distance / 1000f
        }

        storeItems = storeItems.sortedWith(DistanceComparator()).toMutableList()
        // on notifie la vue que la liste a été trié
        view?.showNearby(storeItems)
    }

    fun selectStore(model: StoreListItemViewModel?, position: Int) {
        // At most one item is selected. With none selected, the item equal to model is marked and
        // the view gets a null previous index.
        val newSelectedStore = storeItems.firstOrNull { it.selected }
        if(newSelectedStore == null) {
            // on notifie la vue que l'on sélectionné un magasin
            storeItems.firstOrNull { it.storeViewModel == model }?.selected = true
            view?.showCount(position,null)
            return
        } else {
            // on déselectionne le magasin sélectionné précédemment
            val previousIndex = storeItems.indexOf(newSelectedStore)
            newSelectedStore.selected = false
            storeItems.firstOrNull { it.storeViewModel == model && it !== newSelectedStore }?.selected = true

            // on notifie la vue que l'on a décoché un magasin
            view?.showCount(position, previousIndex)
        }
    }

    // Distance entre un point et le magasin
    private fun StoreViewModelMarker.distance(longitude: Double, latitude: Double): Float {
        // Location.distanceBetween writes the distance in metres to element 0. Markers that are
        // not StoreListItemViewModel leave it at 0.
        var distance = FloatArray(1) //on stocke la distance dans un floatArray
        when (this) {
            is StoreListItemViewModel ->
                //permet de calculer une distance grâce à une longitude et latitude
                Location.distanceBetween(
                    latitude, // le lieu sélectionné
                    longitude,
                    this.latitude, // le store courant
                    this.longitude,
                    distance
                )
            else -> {}
        }
        return distance[0] //renvoie la distance entre le lieu et le store
    }

    //choix d'un magazin
    fun setStoreLocation(storeCoord: Location) {
        storeLocation = storeCoord
        view?.showLocation(storeCoord)
    }

    // Mise à jour de la position de l'utilisateur
    fun setUserLocation(location: Location) {
        userLocation = location
        userStoreItem?.let {
            view?.showPosition(it, location.latitude, location.longitude)
        }
        view?.centerMap(location.latitude,location.longitude)
    }

    //permet de comparer des distance de type Int
    private class IntDistanceComparator : Comparator<SelectableStoreListItem> {
        override fun compare(o1: SelectableStoreListItem, o2: SelectableStoreListItem): Int {
            // Distances are truncated to Int, so 2.3 and 2.9 tie. sortedWith is stable, so tied
            // stores keep their loaded order.
            return compareValues(o1.storeViewModel.distance.toInt(), o2.storeViewModel.distance.toInt())
        }
    }

    //permet de comparer des distance de type Float
    private class DistanceComparator : Comparator<SelectableStoreListItem> {
        override fun compare(o1: SelectableStoreListItem, o2: SelectableStoreListItem): Int {
            // The full Float value is compared here, so 2.3 sorts before 2.9.
            return compareValues(o1.storeViewModel.distance, o2.storeViewModel.distance) // distance float
        }
    }

}
