/*
 * Switches the store view between list and map and remembers the mode, so toggleMode can flip it
 * and onPlaceSelected can pass it on. setDisplayMode must be called first, because currentMode
 * starts unset.
 */
package com.torleria.presenter.store

import app.store.view.StorePlaceView
import com.google.android.libraries.places.api.model.Place
import com.torleria.presenter.BasePresenter

class StoreModePresenter : BasePresenter<StorePlaceView>() {

    private lateinit var currentMode: StoreListMode

    private fun showList() {
        view?.displayList()
        currentMode = StoreListMode.LIST
    }

    private fun showMap() {
        view?.displayMap()
        currentMode = StoreListMode.MAP
    }

    fun setDisplayMode(modeToDisplay: StoreListMode) {
        // The mode is set before the branch, so a mode other than LIST or MAP is still recorded
        // while the view stays unchanged.
        currentMode = modeToDisplay
        when(modeToDisplay){
            StoreListMode.LIST -> showList()
            StoreListMode.MAP -> showMap()
            else -> Unit
        }
    }

    fun onPlaceSelected(place: Place) {
        view?.showPlace(place, currentMode)
    }

    fun toggleMode() {
        when(currentMode){
            StoreListMode.LIST -> showMap()
            StoreListMode.MAP -> showList()
            else -> Unit
        }
    }
}
