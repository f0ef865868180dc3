/*
 * Loads the user's mode off the UI thread, caches it, and uses it to gate the add and primary
 * actions, so guest or unknown users get unavailable messages. Logout clears the crash reporter's
 * user id before telling the view; the other click handlers forward straight to the view.
 */
package com.torleria.presenter.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import interactor.GetUserProfileUseCase
import usermode.UserMode
import app.store.view.StoreDetailView

class HomeContainerPresenter(
    private val schedulers: SchedulerProvider,
    private val getUser: GetUserProfileUseCase
) : BasePresenter<StoreDetailView>() {

    /**
     * Null until loadUserMode finishes or restoreUserMode sets it; a failed load stores GUEST.
     */
    private var userMode: UserMode? = null

    fun loadUserMode() {
        addDisposable(
            getUser.getUserMode()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({
                    userMode = it
                    viewState?.showUserMode(it)
                }, { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    // After a failed load, the gated actions behave as for a guest.
                    userMode = UserMode.GUEST
                    viewState?.showText("")
                })
        )
    }

    fun logout() {
        addDisposable(
            getUser.logout()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({
                    FirebaseCrashlytics.getInstance().setUserId("")
                    viewState?.onLoggedOut()
                }, { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                })
        )
    }

    // An unknown mode is handled like a guest one
    fun onAddClicked() {
        userMode
            ?.takeUnless { it.isGuest() }
            ?.let { viewState?.openAdd() }
            ?: viewState?.showAddUnavailable()
    }

    /**
     * Same gate as onAddClicked: a null or guest mode shows the unavailable message.
     */
    fun onPrimaryAction() {
        userMode
            ?.takeUnless { it.isGuest() }
            ?.let { viewState?.openPrimaryAction() }
            ?: viewState?.showPrimaryActionUnavailable()
    }

    fun onSettingsClicked() {
        viewState?.openSettings()
    }

    fun onSupportClicked() {
        viewState?.openSupport()
    }

    fun onHelpClicked() {
        viewState?.openHelp()
    }

    /**
     * Sets the cached mode without calling the use case, so gated actions work without
     * loadUserMode; a later load overwrites it.
     */
    fun restoreUserMode(savedUserMode: UserMode) {
        userMode = savedUserMode
    }
}
