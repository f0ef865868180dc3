package com.torleria.presenter.info

import com.google.firebase.crashlytics.FirebaseCrashlytics
import domain.GetUserProfileUseCase
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import info.OtherInfosView

class OtherInfosPresenter(private val schedulers: SchedulerProvider,
                          private val getProfile: GetUserProfileUseCase
) : BasePresenter<OtherInfosView>() {

    /**
     * setEnabled(true) marks the request as running; both callbacks set it back to false.
     */
    fun checkEditPermission() {
        currentView?.setEnabled(true)

        getProfile.isAllowedToChange()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({
                    currentView?.setEnabled(false)
                    currentView?.showEditPermission(it)
                }, {
                    // On failure editing is shown as not allowed, so a check that cannot finish
                    // never grants permission.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    currentView?.setEnabled(false)
                    currentView?.showEditPermission(false)
                })
                .apply { addDisposable() }
    }

    fun checkDebugEnv() {
        currentView?.setEnabled(true)

        getProfile.isDebugEnv()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({
                    currentView?.setEnabled(false)
                    currentView?.showEnv(it)
                }, {
                    // No showEnv on failure, so the view keeps whatever environment it showed
                    // before.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    currentView?.setEnabled(false)
                })
                .apply { addDisposable() }
    }

    fun changeEnv(env: String) {
        currentView?.setEnabled(true)

        // The result of the change is shown with showEnv, the same way as the value from
        // checkDebugEnv.
        getProfile.changeEnv(env)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({
                    currentView?.setEnabled(false)
                    currentView?.showEnv(it)
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    currentView?.setEnabled(false)
                })
                .apply { addDisposable() }
    }
}
