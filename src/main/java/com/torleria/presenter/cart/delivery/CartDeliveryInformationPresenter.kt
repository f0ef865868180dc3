/*
 * Presenter that drives an AddressSelectView: two readiness flags choose between two view states,
 * and three RxJava jobs (store user lookup, company phone number lookup, address update) run on
 * io2 and deliver results on mainThread2. Each subscription is handed to addDisposable. Contact
 * name and phone are checked locally before an address update is sent, and a failure is reported
 * to the view and stops the request. Every view call goes through currentView with a safe call, so
 * nothing is rendered while no view is attached.
 */
package com.torleria.presenter.cart.delivery

import interactor.GetCompanyPhoneNumber
import app.cart.billing.toAddressViewModel
import app.cart.billing.toBillingAddress
import app.cart.billing.toDeliveryRequest
import app.cart.view.AddressSelectView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.exceptions.InvalidFieldException
import com.torleria.view.exceptions.InvalidPhoneNumberException
import com.torleria.view.exceptions.MandatoriesFieldException
import com.torleria.view.exceptions.MandatoryFieldException
import com.torleria.view.utils.isLandlinePhone
import com.torleria.view.utils.isMobilePhone
import com.torleria.view.utils.isName
import com.torleria.view.utils.isTestPhoneNumber
import com.torleria.viewmodel.address.AddressViewModel
import com.torleria.viewmodel.cart.delivery.CartDeliveryAddressViewModel
import usecase.GetAddressesUseCase
import home.GetStoreUser

class CartDeliveryInformationPresenter constructor(
    private val schedulers: SchedulerProvider,
    private val getStoreUser: GetStoreUser,
    private val getAddresses: GetAddressesUseCase,
    private val getCompanyPhoneNumber: GetCompanyPhoneNumber
) : BasePresenter<AddressSelectView>() {

    private fun currentView(): AddressSelectView? = view

    /**
     * Both flags start false, so refreshNavigation calls showNoAddresses until both setters have
     * been passed true.
     */
    private var cartReady = false
    private var addressReady = false

    /**
     * Example: setCartReady(true) while addressReady is false gives showNoAddresses; a later
     * setAddressReady(true) gives showRetry; setting either flag back to false returns to
     * showNoAddresses.
     */
    private fun refreshNavigation() {
        if (cartReady && addressReady) {
            currentView()?.showRetry()
        } else {
            currentView()?.showNoAddresses()
        }
    }

    fun setCartReady(value: Boolean) {
        cartReady = value
        refreshNavigation()
    }

    fun setAddressReady(value: Boolean) {
        addressReady = value
        refreshNavigation()
    }


    /**
     * setEnabled(true) before the call and setEnabled(false) in both callbacks bracket the
     * request. The emitted user is ignored, and the zone shown on success is built from the
     * deliveryAddress argument.
     */
    fun showDeliveryAddress(deliveryAddress: AddressViewModel) {
        currentView()?.setEnabled(true)

        val disposable = getStoreUser.getStoreUser()
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.mainThread2())
            .subscribe({
                currentView()?.showZone(toBillingAddress(deliveryAddress))
                currentView()?.setEnabled(false)
            }, {
                // The error is recorded in Crashlytics before the view is updated.
                FirebaseCrashlytics.getInstance().recordException(it)
                currentView()?.setEnabled(false)
                currentView()?.showText("")

            })

        addDisposable(disposable)
    }

    /**
     * The value emitted by getProfileName becomes the view title.
     */
    fun loadCompanyPhoneNumber() {
        val disposable =
            getCompanyPhoneNumber.getProfileName()
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.mainThread2())
                .handleErrors()
                .subscribe({
                    currentView()?.showTitle(it)
                }, { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    // The message is shown only when localizedMessage is non-null; otherwise the
                    // error is just recorded.
                    error.localizedMessage?.let { currentView()?.showText(it) }
                })

        addDisposable(disposable)
    }

    /**
     * No request is sent when validateContact fails, since it has already reported the error. On
     * success the view gets an address converted from the same input, not from the countUpdates
     * result.
     */
    fun updateAddress(address: CartDeliveryAddressViewModel) {
        if (validateContact(address)) {
            currentView()?.setEnabled(true)
            val disposable =
                getAddresses.countUpdates(toDeliveryRequest(address))
                    .subscribeOn(schedulers.io2())
                    .observeOn(schedulers.mainThread2())
                    .handleErrors()
                    .subscribe({
                        currentView()?.setEnabled(false)
                        currentView()?.showAddress(toAddressViewModel(address))
                    }, {
                        FirebaseCrashlytics.getInstance().recordException(it)
                        currentView()?.setEnabled(false)
                        currentView()?.showLoading()
                    })

            addDisposable(disposable)
        }
    }

    /**
     * Cases are checked in order, so the first match wins: empty gives MandatoryFieldException, a
     * number that is neither mobile nor landline gives InvalidFieldException, and a well-formed
     * test number gives InvalidPhoneNumberException.
     */
    private fun validateContactPhone(phone: String): Pair<Boolean, Exception?> = when {
        phone.isEmpty() -> Pair(false, MandatoryFieldException())
        !(isMobilePhone(phone) || isLandlinePhone(phone)) -> Pair(false, InvalidFieldException())
        isTestPhoneNumber(phone) -> Pair(false, InvalidPhoneNumberException())
        else -> Pair(true, null)
    }

    private fun validateContactName(name: String): Pair<Boolean, Exception?> = when {
        name.isEmpty() -> Pair(false, MandatoryFieldException())
        !isName(name) -> Pair(false, InvalidFieldException())
        else -> Pair(true, null)
    }

    // Reports the first failing contact field to the view; true only when both fields are valid.
    private fun validateContact(deliveryAddress: CartDeliveryAddressViewModel): Boolean {
        // Both validators run up front so that the case where both fields fail can be told apart.
        val phoneResult = validateContactPhone(deliveryAddress.contactPhone)
        val nameResult = validateContactName(deliveryAddress.contactName)

        // At most one view call is made: both fail gives showDeleteError with
        // MandatoriesFieldException, name only gives showSaveError, phone only gives
        // showLoadError. The !! holds because each validator pairs false with a non-null
        // exception.
        when {
            !nameResult.first && !phoneResult.first -> currentView()?.showDeleteError(
                MandatoriesFieldException(),
                "Contact"
            )
            !nameResult.first -> currentView()?.showSaveError(
                nameResult.second!!,
                "Attention: Contact"
            )
            !phoneResult.first -> currentView()?.showLoadError(
                phoneResult.second!!,
                "Attention: Numéro de contact"
            )
        }
        // False exactly when one of the view calls above was made.
        return nameResult.first && phoneResult.first
    }

    fun showGenericError() {
        currentView()?.showProgress(65)
    }
}
