/*
 * Drives the address form: it loads the civility options and the company phone number, and it
 * sends the address update once the fields pass validation. Each request runs on the io scheduler
 * and is observed on the main thread. Each one also passes through handleErrors, so HTTP and
 * connectivity failures reach the view, and is added to the base disposables, so detach clears it.
 * Failures are recorded to Crashlytics in the error callback. Every result reaches the view
 * through the nullable view, so nothing is shown after detach.
 */
package com.torleria.presenter.address

import interactor.GetCompanyPhoneNumber
import app.address.view.AddressView
import app.model.UiState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.exceptions.InvalidFieldException
import com.torleria.view.exceptions.MandatoryFieldException
import com.torleria.view.utils.isName
import com.torleria.view.utils.isZipCode
import com.torleria.viewmodel.address.AddressViewModel
import mapper.map
import usecase.GetAddressesUseCase
import app.contract.ProductListSourceContract as GetCivilityUseCase
import ui.viewmodel.CivilityViewModel

class AddressDetailPresenter(
    private val schedulers: SchedulerProvider,
    private val getAddresses: GetAddressesUseCase,
    private val getCivility: GetCivilityUseCase,
    private val getCompanyPhoneNumber: GetCompanyPhoneNumber
) : BasePresenter<AddressView>() {

    /**
     * setEnabled(true) is called before the request, and setEnabled(false) is called on both
     * success and failure, so every outcome resets it.
     */
    fun loadCivilities() {
        view?.setEnabled(true)
        val subscribe = handleErrors(
            getCivility.fetchProducts()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
        )
            .subscribe(
                { civility ->
                    view?.setEnabled(false)
                    // Each civility item is copied into a CivilityViewModel from apiKey, label,
                    // fullLabel and id, in that order.
                    view?.showCivilities(civility.map { CivilityViewModel(it.apiKey, it.label, it.fullLabel, it.id) })
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                    view?.showText(it.localizedMessage)
                }
            )
        addDisposable(subscribe)
    }

    fun loadCompanyPhoneNumber() {
        // After handleErrors runs, a failure is recorded by the error callback below.
        val subscribe = handleErrors(
            getCompanyPhoneNumber.getProfileName()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
        )
            .subscribe(
                { companyPhone ->
                    view?.showPhoneNumber(companyPhone)
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            )
        addDisposable(subscribe)
    }

    fun saveAddress(address: AddressViewModel) {
        // The non-short-circuit and runs every validator even after one has failed, so the view
        // gets a result for every field in one pass. The request is sent only when all six fields
        // pass.
        if (validateLastName(address.lastName) and
            validateStreet(address.street) and
            validateComplement(address.complement) and
            validateCity(address.city) and
            validatePostalCode(address.postalCode) and
            validateCountry(address.country)
        ) {
            view?.setEnabled(true)
            val subscribe = handleErrors(
                getAddresses.updateAddress(address.map())
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
            )
                .subscribe(
                    {
                        view?.setEnabled(false)
                        // An Idle result reports a created address and a Done result reports an
                        // updated one. Any other state only resets setEnabled.
                        when (it) {
                            is UiState.Idle -> view?.onAddressCreated()
                            is UiState.Done -> view?.onAddressUpdated()
                        }
                    },
                    {
                        FirebaseCrashlytics.getInstance().recordException(it)
                        view?.setEnabled(false)
                        view?.showText("")
                    }
                )
            addDisposable(subscribe)
        }
    }

    /**
     * Each validator has the same shape: it picks the first rule that fails, passes that error or
     * null to the view, and returns true only when the error is null.
     */
    private fun validateLastName(value: String): Boolean {
        val error = when {
            value.isEmpty() -> MandatoryFieldException()
            else -> null
        }
        view?.showLastNameError(error)
        return error == null
    }

    private fun validateStreet(value: String): Boolean {
        val error = when {
            value.isEmpty() -> MandatoryFieldException()
            // A non-empty value is also checked with isName. An empty value stops at
            // MandatoryFieldException, so each field reports at most one error.
            !isName(value) -> InvalidFieldException()
            else -> null
        }
        view?.showStreetError(error)
        return error == null
    }

    private fun validateCity(value: String): Boolean {
        val error = when {
            value.isEmpty() -> MandatoryFieldException()
            else -> null
        }
        view?.showCityError(error)
        return error == null
    }

    private fun validateCountry(value: String): Boolean {
        val error = when {
            value.isEmpty() -> MandatoryFieldException()
            else -> null
        }
        view?.showNumberError(error)
        return error == null
    }

    private fun validatePostalCode(value: String): Boolean {
        val error = when {
            value.isEmpty() -> MandatoryFieldException()
            // Postal codes follow the same order: an empty value gives MandatoryFieldException,
            // and a non-empty value that isZipCode rejects gives InvalidFieldException.
            !isZipCode(value) -> InvalidFieldException()
            else -> null
        }
        view?.showZipError(error)
        return error == null
    }

    private fun validateComplement(value: String): Boolean {
        val error = when {
            value.isEmpty() -> MandatoryFieldException()
            !isName(value) -> InvalidFieldException()
            else -> null
        }

        view?.showCountryError(error)
        return error == null
    }
}
