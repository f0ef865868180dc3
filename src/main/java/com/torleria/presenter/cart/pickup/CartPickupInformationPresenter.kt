/*
 * Loads the current store user on the io scheduler and shows it on the view as pickup store
 * information, switching to the ui scheduler first. The view's enabled flag is set true when
 * loading starts and false once the load succeeds or fails. Failures are also recorded with
 * Crashlytics.
 */
package com.torleria.presenter.cart.pickup

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import app.cart.pickup.toStoreInformation
import home.GetStoreUser
import app.cart.view.DeliveryView

class CartPickupInformationPresenter(
    private val schedulers: SchedulerProvider,
    private val getStoreUser: GetStoreUser
) : BasePresenter<DeliveryView>() {

    /**
     * Passes percent unchanged to showShippingCost. Nothing happens if no view is attached.
     */
    fun setProgress(percent: Float) {
        view?.showShippingCost(percent)
    }

    fun loadPickupInformation() {
        view?.setEnabled(true)
        // Each call registers a new subscription through addDisposable without ending earlier
        // ones.
        addDisposable(
            getStoreUser
                .getStoreUser()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { storeUser ->
                        view?.showDelivery(toStoreInformation(storeUser))
                        view?.setEnabled(false)
                    },
                    { error ->
                        FirebaseCrashlytics.getInstance().recordException(error)
                        view?.setEnabled(false)
                        view?.showText("")
                    }
                )
        )
    }
}
