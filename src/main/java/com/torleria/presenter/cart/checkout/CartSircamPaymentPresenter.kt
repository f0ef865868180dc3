/*
 * Fetches the user's credentials off the ui thread and passes them, with the given payment url, to
 * the view so it can open a payment. sethide(true) runs before the request starts, and
 * sethide(false) runs on both success and failure.
 */
package com.torleria.presenter.cart.checkout

import a9.GetUserProfileUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import ia.CartSircamPaymentView

class CartSircamPaymentPresenter(
    private val schedulers: SchedulerProvider,
    private val getProfile: GetUserProfileUseCase,
) : BasePresenter<CartSircamPaymentView>() {

    fun startPayment(url: String) {
        view?.sethide(true)
        addDisposable(
            getProfile.getCredentials()
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe(
                    { result ->
                        view?.sethide(false)
                        // result is a pair: first supplies the credentials header and second
                        // becomes the third openPayment argument.
                        view?.openPayment(result.first.getCredentialsHeader(), url, result.second)
                    },
                    { throwable ->
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                        view?.sethide(false)
                    }
                )
        )
    }
}
