/*
 * Checks a card number locally and, once it passes, asks UsernameCheckApi whether it is available,
 * then routes the answer to the attached OrderView. submitCardNumber is the entry point and calls
 * sendNewPasswordRequest only when every check succeeds. The request runs on the io scheduler,
 * reports back on the ui scheduler, and its subscription is handed to addDisposable. view is
 * nullable, so each UI call is skipped when no view is attached.
 */
package com.torleria.presenter.login

import app.network.api.UsernameCheckApi
import app.presentation.OrderView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.CardNumberUnknownException
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.exceptions.CardNumberIsNot13DigitsException
import com.torleria.view.exceptions.InvalidFieldException
import com.torleria.view.exceptions.MandatoryFieldException
import com.torleria.view.utils.hasThirteenDigits
import com.torleria.view.utils.isCardNumber

class PasswordLostPresenter(
    private val schedulers: SchedulerProvider,
    private val passwordLost: UsernameCheckApi
) : BasePresenter<OrderView>() {
    fun submitCardNumber(cardNumber: String) {

        // Checks run top to bottom and the first failure wins, so an empty string reports
        // MandatoryFieldException and never reaches the 13-digit check.
        when {

            cardNumber.isEmpty() -> view?.showError(MandatoryFieldException())

            !hasThirteenDigits(cardNumber) -> view?.showError(
                CardNumberIsNot13DigitsException()
            )

            !isCardNumber(cardNumber) -> view?.showError(InvalidFieldException())

            else -> {
                sendNewPasswordRequest(cardNumber)
            }

        }

    }

    private fun sendNewPasswordRequest(cardNumber: String) {
        // setEnabled is true while the request is in flight and reset to false in both callbacks.
        view?.setEnabled(true)
        val disposable = passwordLost.isAvailable(cardNumber)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { plResponse: Boolean ->
                    view?.setEnabled(false)
                    if (plResponse) {
                        view?.showSummary()
                    } else {
                        view?.showOrderEmpty()
                    }
                },

                { throwable: Throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    view?.setEnabled(false)
                    // Every error is recorded to Crashlytics first; an unknown card only hides
                    // loading, and an unavailable service shows the same screen as a false answer.
                    when (throwable) {
                        is CardNumberUnknownException -> view?.hideLoading()
                        is ServiceUnavailableException -> {
                            view?.showOrderEmpty()
                        }
                        else -> {
                            view?.showText(throwable.localizedMessage)
                        }
                    }
                }
            )
        addDisposable(disposable)
    }
}
