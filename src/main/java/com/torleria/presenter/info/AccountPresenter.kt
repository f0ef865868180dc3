/*
 * Drives the account settings screen by listing every AccountMenu section and running logout off
 * the UI thread, then reporting success to the AccountUpdateView.
 */
package com.torleria.presenter.info

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.account.update.AccountUpdateView
import io.reactivex.functions.Consumer
import interactor.GetUserProfileUseCase

class AccountPresenter(
    private val schedulers: SchedulerProvider,
    private val getProfile: GetUserProfileUseCase
) : BasePresenter<AccountUpdateView>() {
    /**
     * values() builds a fresh array on each call, so the array is taken once and reused by
     * showSections.
     */
    private val updateSections = AccountMenu.values()

    fun showSections() {
        view?.showFields(updateSections)
    }

    /**
     * showSaved runs only on success. A failure is recorded, and setEnabled(false) is called
     * on both paths.
     */
    fun logout() {
        view?.setEnabled(true)
        // The view is touched only on ui, because results are observed there after logout runs on
        // io.
        addDisposable(getProfile.logout().subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe(Consumer {
                    FirebaseCrashlytics.getInstance().log("")
                    view?.setEnabled(false)
                    view?.showSaved()
                },
                Consumer {
                    view?.setEnabled(false)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }))
    }
}
