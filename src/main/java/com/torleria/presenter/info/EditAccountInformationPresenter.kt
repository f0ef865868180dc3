/*
 * Checks and saves a user's email and cell phone, and loads the profile that is shown for editing.
 * saveProfile checks the email first, then the phone. Only when both pass does it send the update
 * on the io scheduler and report back on the ui scheduler. loadProfile fetches the profile and the
 * credentials together and merges them through ProfileCombiner into one view model. Each
 * subscription is handed to the base presenter through addTo.
 */
package com.torleria.presenter.info

import android.text.TextUtils
import app.model.UserCredentialsHeader
import app.model.UserProfile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import interactor.EditUserProfileUseCase
import interactor.GetUserProfileUseCase
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.account.update.infos.UserInfoUpdateView
import com.torleria.view.exceptions.InvalidFieldException
import com.torleria.view.exceptions.InvalidPhoneNumberException
import com.torleria.view.exceptions.MandatoryFieldException
import com.torleria.view.utils.isEmail
import com.torleria.view.utils.isMobilePhone
import com.torleria.view.utils.isTestPhoneNumber
import com.torleria.viewmodel.info.UserProfileViewModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class EditAccountInformationPresenter(private val schedulers: SchedulerProvider,
                                      private val editUserProfile: EditUserProfileUseCase,
                                      private val getProfile: GetUserProfileUseCase
) : BasePresenter<UserInfoUpdateView>() {

    /**
     * Returns true only when no exception is chosen. The first matching case wins, so a blank
     * value is reported as missing before any format check: "" gives MandatoryFieldException and
     * "12a" gives InvalidFieldException.
     */
    private fun validatePhone(cellPhone: String): Boolean {
        val exc: Exception? =
                when {
                    cellPhone.isBlank() -> MandatoryFieldException()
                    !TextUtils.isDigitsOnly(cellPhone) -> InvalidFieldException() // false is returned for mobile numbers with prefix "+"
                    !isMobilePhone(cellPhone) -> InvalidFieldException()
                    isTestPhoneNumber(cellPhone) -> InvalidPhoneNumberException()
                    else -> null
                }

        // Runs on every check and passes null when the number is valid.
        currentView?.showSaveError(exc)
        return exc == null
    }

    private fun validateEmail(email: String): Boolean {
        val exc = if (!isEmail(email)) {
            InvalidFieldException()
        } else {
            null
        }

        // Like validatePhone, this reports to the view even on success, passing null, but it goes
        // through showLoadError.
        currentView?.showLoadError(exc)
        return exc == null
    }

    fun saveProfile(email: String, cellPhone: String) {

        // The && short-circuits, so when the email fails the phone is never checked and only the
        // email error reaches the view.
        if (validateEmail(email) && validatePhone(cellPhone)) {

            currentView?.setSaving(true)

            editUserProfile.updateContactInfo(email, cellPhone)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .handleErrors()
                    .subscribe({
                        currentView?.setEnabled(false)
                        currentView?.setSaving(false)
                        currentView?.showSuccess()
                    }, { t ->
                        FirebaseCrashlytics.getInstance().recordException(t)
                        // Failures are recorded with Crashlytics, and the view is told to hide its
                        // progress.
                        currentView?.setEnabled(false)
                        currentView?.hideProgress2()
                    })
                    .apply { addTo() }
        } else {
            // No request is made here, because the validator has already sent its error to the
            // view.
            currentView?.hideProgress2()
            currentView?.setEnabled(false)
        }
    }

    fun loadProfile() {
        currentView?.setEnabled(true)

        // zip emits one combined value only after both sources succeed. An error from either one
        // goes to the error handler instead.
        Single.zip(getProfile.getUserProfile(), getProfile.getUserCredentials(), ProfileCombiner)
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .handleErrors()
                .subscribe({
                    currentView?.setEnabled(false)
                    currentView?.showProfile(it)
                },
                        {
                            FirebaseCrashlytics.getInstance().recordException(it)
                            currentView?.setEnabled(false)
                        })
                .apply { addTo() }
    }

    /**
     * Most fields come from the profile and only cac from the credentials. internalPhone is read
     * from mobileNumber and conciergeCode from billingName.
     */
    private object ProfileCombiner : BiFunction<UserProfile, UserCredentialsHeader, UserProfileViewModel> {
        override fun apply(profile: UserProfile, credentials: UserCredentialsHeader): UserProfileViewModel {
            return UserProfileViewModel(
                    userId = profile.userId,
                    cellPhone = profile.cellPhone,
                    email = profile.mailAddress,
                    address = profile.address,
                    internalPhone = profile.mobileNumber,
                    cac = credentials.cac,
                    conciergeCode = profile.billingName
            )
        }
    }

}
