package com.torleria.presenter.cart.detail

import repository.GetCartUseCase
import app.cart.view.StorePickupView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import io.reactivex.Single
import app.model.StorePickup
import app.model.StoreUser
import app.cart.pickup.CartNextStepAccess
import app.cart.pickup.toStorePickupViewModel
import app.usecase.ChangeStoreUseCase

/**
 * A [BasePresenter] for the next step access for this cart.
 *
 * @param schedulers the rx thread dispatcher.
 * @param getCart provides the store pickups.
 * @param getProfile provides the store user.
 */
class CartNextStepAccessPresenter(
    private val schedulers: SchedulerProvider,
    private val getCart: GetCartUseCase,
    private val getProfile: ChangeStoreUseCase,
) : BasePresenter<StorePickupView>() {

    /**
     * Store info is shown at once. Pickups and the user load on the io scheduler and are delivered
     * on the ui scheduler. If either source fails, zip emits that error and the success callback
     * does not run.
     */
    fun onCartAccess(cartAccess: CartNextStepAccess) {
        view?.setEnabled(true)

        view?.showMapButton(cartAccess.isEmpty)
        view?.showStoreInfo(
            cartAccess.storeName,
            cartAccess.allItemsReady,
            cartAccess.isEmpty
        )

        // Load the store pickups and the store user together
        val subscription = Single.zip(
            listOf(
                getCart.observeCartItems(),
                getProfile.fetchCurrentUser()
            )
        ) { it }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe(
                { value ->
                    // Retrieve the store pickups and the store user from the zipped result
                    @Suppress("UNCHECKED_CAST")
                    val storePickups = value[0] as List<StorePickup>
                    // The casts depend on the zip list order: index 0 comes from getCart and index
                    // 1 from getProfile. Reordering the sources makes these casts throw.
                    val storeUser = value[1] as StoreUser
                    // Display available pickup stores
                    if (storePickups.isNotEmpty() && !cartAccess.isEmpty) {
                        // The user's own store is left out. The count is taken after filtering, so
                        // it can be zero even when pickups arrived. When the cart access is empty,
                        // no list is shown.
                        val filteredStorePickups = storePickups.filterNot { it.id == storeUser.id }
                        // Create view model list
                        view?.showPickupStores(
                            filteredStorePickups.size,
                            filteredStorePickups.map { toStorePickupViewModel(it) }
                        )
                    }
                    view?.setEnabled(false)
                },
                { error ->
                    // Report the error
                    FirebaseCrashlytics.getInstance().recordException(error)
                    // The error path also ends with setEnabled(false), so both outcomes close the
                    // setEnabled(true) made at the start.
                    view?.setEnabled(false)
                    view?.showText("")
                }
            )
        // Add to the compsite disposables
        addDisposable(subscription)
    }
}
