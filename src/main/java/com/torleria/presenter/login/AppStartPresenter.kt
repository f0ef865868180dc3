/*
 * Drives the startup screen by checking for an app update and checking whether a user is logged
 * in. Each check runs on the io scheduler, delivers its result on the ui scheduler, and is
 * registered through addDisposable. Errors are recorded in Crashlytics before the view moves on. A
 * positive login check disables the view and chains into checkLogin.
 */
package com.torleria.presenter.login

import app.presentation.LoginView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import interactor.LoginStatus
import usecase.AppUpdateUseCase

class AppStartPresenter(
        private val schedulers: SchedulerProvider,
        private val checkUserLogin: LoginStatus,
        private val checkAppUpdate: AppUpdateUseCase
) : BasePresenter<LoginView>() {

    fun checkAppUpdate() {
        addDisposable(
                checkAppUpdate.checkAppUpdate()
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribe(
                                {
                                    // When an update exists, sign-up is not shown; the
                                    // mandatoryUpdate flag and the message go to the view instead.
                                    if (it.newVersionAvailable) {
                                        view?.showMessage(it.mandatoryUpdate, it.message)
                                    } else {
                                        view?.showSignUp()
                                    }
                                },
                                {
                                    // A failed update check is treated like having no update, so
                                    // startup still reaches sign-up.
                                    FirebaseCrashlytics.getInstance().recordException(it)
                                    view?.showSignUp()
                                }
                        )
        )
    }

    fun checkUserLoggedIn() {
        // The view is enabled before the check starts, and it is disabled again after a true
        // result or an error.
        view?.setEnabled(true)
        addDisposable(
                checkUserLogin.isUserLoggedIn()
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribe(
                                {
                                    // A false result only hides progress and leaves the view
                                    // enabled.
                                    if (it) {
                                        view?.setEnabled(false)
                                        // checkLogin runs only after a true result, so its request
                                        // always follows this one.
                                        checkLogin()
                                    } else {
                                        view?.hideProgress()
                                    }
                                },
                                {
                                    FirebaseCrashlytics.getInstance().recordException(it)
                                    view?.setEnabled(false)
                                    view?.hideProgress()
                                }
                        )
        )
    }

    // Refreshes the stored login once the user is known to be logged in.
    private fun checkLogin() {
        addDisposable(
                checkUserLogin.isLoggedIn()
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribe(
                                {
                                    // Any successful emission leads to onSignOut; the emitted
                                    // value is not inspected.
                                    view?.onSignOut()
                                },
                                {
                                    FirebaseCrashlytics.getInstance().recordException(it)
                                    // Progress is hidden, but the view stays disabled from the
                                    // step that called this method.
                                    view?.hideProgress()
                                }
                        )
        )
    }

}
