/*
 * Asks the profile use case whether the user may use Chucker, keeping the view enabled until an
 * answer or error arrives, and reports home readiness only on a true answer.
 */
package com.torleria.presenter.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import domain.GetUserProfileUseCase

class ChuckerPresenter(
    private val schedulers: SchedulerProvider,
    private val getProfile: GetUserProfileUseCase
) : BasePresenter<HomeView>() {

    fun checkProfilePermission() {
        viewState?.setEnabled(true)

        addDisposable(
            getProfile.isAllowedToUseChucker()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({ cred ->
                    viewState?.setEnabled(false)
                    // A false answer only disables the view and never calls onHomeReady.
                    if (cred) {
                        viewState?.onHomeReady()
                    }
                }, { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    // Errors end in the same disabled state as a false answer.
                    viewState?.setEnabled(false)
                })
        )
    }
}
