/*
 * Runs the ReactiveChecker on the io scheduler and, if it emits true, tells the StoreSearchView to
 * show offline access; false changes nothing. On error the presenter reports to Crashlytics and
 * disables the view, then shows either a service-unavailable state or the error's message.
 */
package com.torleria.presenter.home

import app.reactive.ReactiveChecker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import app.store.view.StoreSearchView

class StoreOfflineAccessPresenter(
        private val schedulers: SchedulerProvider,
        private val checkLocalAvailability: ReactiveChecker
) : BasePresenter<StoreSearchView>() {

    fun checkOfflineAccess() {
        checkLocalAvailability.check()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ available ->
                    if (available) {
                        view?.showOfflineAccess()
                    }
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                    // A ServiceUnavailableException gets its own screen, and any other error shows
                    // its localized message, or empty text when that message is null.
                    when (it) {
                        is ServiceUnavailableException -> view?.showServiceUnavailable()
                        else -> view?.showText(it.localizedMessage.orEmpty())
                    }
                })
                .apply { addDisposable(this) }
    }
}
