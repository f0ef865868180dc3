/*
 * Decides whether to show the order confirmation popup and stores the user's choice with a
 * timestamp. checkPopupNotation reads the stored choice and date through getSyncStatus, and
 * saveNotationChoice writes them through saveSyncDate.
 */
package com.torleria.presenter.cart.checkout

import interactor.GetUserProfileUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import contract.OrderListener
import java.time.LocalDateTime

class PopupNotationPresenter(
    private val schedulers: SchedulerProvider,
    private val getUserProfile: GetUserProfileUseCase
) : BasePresenter<OrderListener>() {

    fun checkPopupNotation(orderId : String, currentDate : LocalDateTime) {
        addDisposable(
            getUserProfile.getSyncStatus()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { (choice, dateTime) ->
                        // The popup is shown only outside the three months following the saved choice date
                        if (!choice) {
                            // A false choice dated D suppresses the popup for any currentDate from
                            // D through D plus three months inclusive. A null date, a currentDate
                            // before D, or one after that window calls showOrderConfirmation. A
                            // true choice never shows the popup.
                            if (dateTime != null && currentDate >= dateTime &&
                                currentDate <= dateTime.plusMonths(3)) {}
                            else {view?.showOrderConfirmation(orderId = orderId)
                            }
                        }
                    },
                    { throwable ->
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                        view?.showText(throwable.localizedMessage.toString())
                    }
                )
        )
    }

    fun saveNotationChoice(choice : Boolean, currentDate : LocalDateTime) {
        // The date is stored as the ISO-8601 text from LocalDateTime.toString.
        val dateTime = currentDate.toString()
        getUserProfile.saveSyncDate(choice, dateTime)
    }

}
