/*
 * Loads the user's profile and credentials together and shows them as one view model in a
 * UserInfoView.
 */
package com.torleria.presenter.info

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.account.update.infos.UserInfoView
import io.reactivex.Single
import io.reactivex.functions.Consumer
import interactor.GetUserProfileUseCase

class AccountInformationPresenter(private val schedulers: SchedulerProvider,
                                  private val getProfile: GetUserProfileUseCase
)  : BasePresenter<UserInfoView>() {

    fun loadProfile() {
        view?.setEnabled(true)
        // profile and credentials are combined into a single view model
        addDisposable(Single.zip(getProfile.getUserProfile(), getProfile.getUserCredentials(), ProfileCombiner)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .handleErrors()
            .subscribe(
                Consumer {
                    view?.setEnabled(false)
                    view?.showProfile(it)
                },
                Consumer {
                    // Errors are only recorded, and the view gets no message.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                }
            )
        )
    }

}
