/*
 * Sends a request built from a TolteckViewModel through GetTolteckNameUseCase on the io scheduler
 * and passes the outcome to the view on the ui scheduler. The view's setEnabled is called with
 * true before the request and with false once it succeeds or fails. Errors are recorded in
 * Crashlytics instead of being shown, and each subscription is handed to addDisposable.
 */
package com.torleria.presenter.order

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.order.detail.TolteckViewModel
import com.torleria.view.order.detail.toTolteck
import contract.TolteckView
import app.data.tolteck.GetTolteckNameUseCase

/**
 * Presenter that sends a Tolteck request and shows its result.
 */
class TolteckPresenter(
    private val schedulers: SchedulerProvider,
    private val getTolteck: GetTolteckNameUseCase,
) : BasePresenter<TolteckView>() {
    fun submitTolteck(tolteckObject: TolteckViewModel) {
        view?.apply {
            setEnabled(true)
        }
        getTolteck.getTolteckName(toTolteck(tolteckObject))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe({
                view?.apply {
                    showTolteckResult(it)
                    setEnabled(false)
                }
            }, {
                    e ->
                FirebaseCrashlytics.getInstance().recordException(e)
                view?.setEnabled(false)
            })
            .let { addDisposable(it) }
    }
}
