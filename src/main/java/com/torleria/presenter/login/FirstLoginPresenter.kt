/*
 * Presenter for a first-login form. As the user types, it tracks whether the mail, confirmation
 * mail and phone fields are non-empty and turns the view's loading flag on or off from that. On
 * submit, it checks the field formats and posts a FirstLogin to the eligibility API. It can also
 * load and bind a store. Both network calls subscribe on the io scheduler, deliver results on the
 * ui scheduler, and hand their subscription to addDisposable.
 */
package com.torleria.presenter.login

import android.text.TextUtils
import app.network.api.EligibilityApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.exceptions.InvalidFieldException
import com.torleria.view.exceptions.MailAndConfirmMailNotEqualsException
import com.torleria.view.exceptions.MandatoryFieldException
import com.torleria.view.login.ValidationState
import com.torleria.view.utils.isEmail
import com.torleria.view.utils.isMobilePhone
import app.data.sample.FirstLoginViewModel
import app.store.list.toStoreViewModel
import app.model.FirstLogin
import app.presentation.StoreView
import app.usecase.GetStoreUseCase

class FirstLoginPresenter(
        private val schedulers: SchedulerProvider,
        private val firstLogin: EligibilityApi,
        private val getStore: GetStoreUseCase
) : BasePresenter<StoreView>() {

    /**
     * Holds one state per tracked field, keyed by fixed strings. Every key starts as NEUTRAL,
     * which updateSubmitState treats the same as VALID. So with mail VALID and the other two still
     * NEUTRAL, the view gets setLoading(true).
     */
    private val requirement: HashMap<String, ValidationState> = hashMapOf(
            "mail" to ValidationState.NEUTRAL,
            "confirmMail" to ValidationState.NEUTRAL,
            "phoneNumber" to ValidationState.NEUTRAL
    )

    /**
     * Checks the phone field: an empty value gives MandatoryFieldException, otherwise a value
     * isMobilePhone rejects gives InvalidFieldException. The view is always called, with null when
     * there is no error, and the method returns true only in that null case.
     */
    private fun validateField(value: String): Boolean {
        var errorValidation: Exception? = null
        when {
            value.isEmpty() -> errorValidation = MandatoryFieldException()
            !isMobilePhone(value) -> errorValidation = InvalidFieldException()
        }
        view?.showDeleteError(errorValidation)
        return errorValidation == null
    }

    private fun validateMailFields(mail: String, confirmMail: String): Boolean {
        var mailErrorValidation: Exception? = null
        when {
            mail.isEmpty() -> mailErrorValidation = MandatoryFieldException()
            !isEmail(mail) -> mailErrorValidation = InvalidFieldException()
            !TextUtils.equals(mail, confirmMail) -> mailErrorValidation = MailAndConfirmMailNotEqualsException()
        }
        view?.showLoadError(mailErrorValidation)

        var confirmErrorValidation: Exception? = null
        when {
            confirmMail.isEmpty() -> confirmErrorValidation = MandatoryFieldException()
            !TextUtils.equals(mail, confirmMail) -> confirmErrorValidation = MailAndConfirmMailNotEqualsException()
            !isEmail(confirmMail) -> confirmErrorValidation = InvalidFieldException()
        }
        view?.showSaveError(confirmErrorValidation)

        return mailErrorValidation == null && confirmErrorValidation == null
    }

    /**
     * The return inside the inline forEach leaves updateSubmitState entirely at the first INVALID
     * entry. HashMap iteration order is unspecified, so setLoading(true) may already have been
     * sent for earlier entries before the final setLoading(false).
     */
    private fun updateSubmitState() {
        requirement.values.forEach {
            when (it) {
                ValidationState.INVALID -> {
                    view?.setLoading(false)
                    return
                }
                else ->  {
                    view?.setLoading(true)
                }
            }
        }
    }

    /**
     * Only emptiness is tracked here; the email format and the match with the other field are
     * checked in onSubmit.
     */
    fun onConfirmMailChanged(email: String) {
        when {
            email.isNotEmpty() -> {
                requirement["confirmMail"] = ValidationState.VALID
            }
            else -> {
                requirement["confirmMail"] = ValidationState.INVALID
            }
        }
        updateSubmitState()
    }

    fun onMailChanged(email: String) {
        when {
            email.isNotEmpty() -> {
                requirement["mail"] = ValidationState.VALID
            }
            else -> {
                requirement["mail"] = ValidationState.INVALID
            }
        }
        updateSubmitState()
    }

    fun onPhoneChanged(phone: String) {
        when {
            phone.isNotEmpty() -> {
                requirement["phoneNumber"] = ValidationState.VALID
            }
            else -> {
                requirement["phoneNumber"] = ValidationState.INVALID
            }
        }
        updateSubmitState()
    }

    /**
     * setEnabled(true) is sent before the request, and both the success and the error branch send
     * setEnabled(false).
     */
    fun selectStore(storeId: Int) {
        view?.setEnabled(true)
        getStore.store
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                        {
                            view?.setEnabled(false)
                            // Each store is converted to a view model and the list is sorted by
                            // name before the id lookup below.
                            val storeList = it.asSequence().map { store -> toStoreViewModel(store) }.sortedBy { store -> store.name }.toList()
                            // Falls back to the store with id 1 when the requested one is not in the list
                            view?.bindStore(
                                    storeList.firstOrNull { item ->
                                        item.id == storeId
                                    } ?: storeList.first { item ->
                                        item.id == 1
                                    }
                            )

                        },
                        {
                            // Failures are reported to Crashlytics and their localizedMessage is
                            // shown as text.
                            FirebaseCrashlytics.getInstance().recordException(it)
                            view?.setEnabled(false)
                            view?.showText(it.localizedMessage)
                        }
                ).run {
                    // The subscription goes to addDisposable from BasePresenter, which keeps it.
                    addDisposable(this)
                }
    }

    fun onSubmit(firstLoginViewModel: FirstLoginViewModel) {
        // Both validators run before the check below, so the mail and phone errors are all shown
        // in one pass rather than stopping at the first invalid field.
        val isMailAddressValid = validateMailFields(firstLoginViewModel.mailAddress, firstLoginViewModel.mailAddressConfirm)
        val isCellPhoneNumberValid = validateField(firstLoginViewModel.cellPhoneNumber)
        if (isCellPhoneNumberValid && isMailAddressValid) {
            view?.setEnabled(true)
            // storeId is sent as a String inside FirstLogin, together with the card number,
            // password, mail and phone.
            firstLogin
                    .checkEligibility(
                            FirstLogin(
                                    firstLoginViewModel.cardNumber,
                                    firstLoginViewModel.password,
                                    firstLoginViewModel.mailAddress,
                                    firstLoginViewModel.cellPhoneNumber,
                                    firstLoginViewModel.storeId.toString()
                            )
                    )
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe(
                            {
                                view?.setEnabled(false)
                                view?.onInformationSent()
                            },
                            {
                                FirebaseCrashlytics.getInstance().recordException(it)
                                view?.setEnabled(false)
                                // ServiceUnavailableException hides the content rather than
                                // showing its message; any other error shows its localizedMessage.
                                when (it) {
                                    is ServiceUnavailableException -> view?.hideContent()
                                     else -> {
                                        view?.showText(it.localizedMessage)
                                    }
                                }
                            }
                    ).run {
                        addDisposable(this)
                    }
        }
    }
}
