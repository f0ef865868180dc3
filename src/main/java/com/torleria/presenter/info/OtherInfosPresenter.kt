/*
 * Runs three requests for the view against the profile use case: whether the session is active,
 * the user name, and the URL for a chosen environment. Each request follows the same pattern. It
 * calls setEnabled(true), does its work on the io scheduler, delivers the result on the ui
 * scheduler, and calls setEnabled(false) on both success and failure. Errors are recorded with
 * Crashlytics, and each subscription is passed to addDisposable on the base presenter.
 */
package com.torleria.presenter.info

import com.google.firebase.crashlytics.FirebaseCrashlytics
import interactor.GetUserProfileUseCase
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import info.OtherInfosView

class OtherInfosPresenter(private val schedulers: SchedulerProvider,
                          private val getProfile: GetUserProfileUseCase
) : BasePresenter<OtherInfosView>() {

    fun checkEditPermission() {
        view?.setEnabled(true)

        getProfile.isSessionActive()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({
                    view?.setEnabled(false)
                    view?.showEditPermission(it)
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                    // A failed session check is shown as no edit permission rather than being left
                    // unanswered.
                    view?.showEditPermission(false)
                })
                .apply { addDisposable(this) }
    }

    fun checkDebugEnv() {
        view?.setEnabled(true)

        getProfile.getUserName()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({
                    view?.setEnabled(false)
                    // Here showEnv receives the user name, while changeEnv passes it an
                    // environment URL.
                    view?.showEnv(it)
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    // On failure the view stays as it was apart from setEnabled(false).
                    view?.setEnabled(false)
                })
                .apply { addDisposable(this) }
    }

    fun changeEnv(env: String) {
        view?.setEnabled(true)

        getProfile.getEnvironmentUrl(env)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({
                    view?.setEnabled(false)
                    view?.showEnv(it)
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                })
                .apply { addDisposable(this) }
    }
}
