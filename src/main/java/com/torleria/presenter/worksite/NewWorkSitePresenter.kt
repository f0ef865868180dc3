/*
 * Collects the fields of a new work site through setters, validates them and submits them to the
 * repository. Each setter only stores its value in a nullable field. submit first runs
 * validateInput, which reports one flag per field to the view, and then sends a create request.
 * That request, like the address load, subscribes on the io scheduler and observes on the ui
 * scheduler, and its subscription goes to addDisposable.
 */
package com.torleria.presenter.worksite

import android.util.Patterns
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.viewmodel.address.AddressViewModel
import io.reactivex.functions.Consumer
import app.ui.contract.AddressView
import mapper.map
import usecase.GetAddressesUseCase
import domain.WorkSiteRepository
import java.util.Date

class NewWorkSitePresenter(
    private val schedulers: SchedulerProvider,
    private val getAddresses: GetAddressesUseCase,
    private val createWorkSite: WorkSiteRepository,
) : BasePresenter<AddressView>() {

    private var title: String? = null
    private var phone: String? = null
    private var addressId: Int? = null
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var comment: String? = null

    // Title and address are required; the phone is optional but must look like a number when given.
    private fun validateInput(): Boolean {
        val hasValidTitle = !title.isNullOrBlank()
        val hasValidPhone = if (!phone.isNullOrBlank()) {
            // The !! holds because this branch runs only when phone is non-null and non-blank; a
            // smart cast is not possible on a mutable property.
            Patterns.PHONE.matcher(phone!!).matches()
        } else {
            true
        }
        val hasValidAddressId = addressId != null

        // Each flag goes to its own view call, so every field's state is updated even when an
        // earlier check has failed.
        view?.setFilterVisible(hasValidTitle)
        view?.showEmptyState(hasValidPhone)
        view?.setRefreshing(hasValidAddressId)

        return hasValidTitle && hasValidPhone && hasValidAddressId
    }


    fun loadAddresses() {
        // setEnabled(true) is sent before the request, and false is sent on either success or
        // error.
        view?.setEnabled(true)
        getAddresses.getAll()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                Consumer { addresses ->
                    view?.setEnabled(false)
                    view?.showAddresses(addresses.map { map(it) })
                },
                Consumer { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                },
            )
            .let(::addDisposable)
    }

    fun showFromDatePicker() {
        // Passes no start bound and the currently chosen end date, which may still be null.
        view?.setDateRange(null, endDate)
    }

    fun showToDatePicker() {
        view?.setDateFilter(startDate, null)
    }

    fun setAddress(address: AddressViewModel?) {
        this.addressId = address?.id
    }

    fun setStartDate(startDate: Date) {
        this.startDate = startDate
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setEndDate(endDate: Date) {
        this.endDate = endDate
    }

    fun setComment(comment: String) {
        this.comment = comment
    }

    fun setPhone(phone: String) {
        this.phone = phone
    }

    fun submit() {
        if (validateInput()) {
            view?.setEnabled(true)

            // These returns cannot fire after validation passes, since addressId and the title
            // must both be present; they only narrow the types to non-null.
            val validTitle = title ?: return
            val validAddressId = addressId ?: return

            // The phone is sent as the description, and startDate, endDate and comment may each be
            // null.
            createWorkSite.create(
                title = validTitle,
                description = phone,
                addressId = validAddressId,
                startDate = startDate,
                endDate = endDate,
                comment = comment,
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe(
                    Consumer {
                        view?.setEnabled(false)
                        // Only the view is cleared here; the presenter's stored fields keep their
                        // values.
                        view?.clearFilters()
                    },
                    Consumer { error ->
                        FirebaseCrashlytics.getInstance().recordException(error)
                        view?.setEnabled(false)
                    },
                )
                .let(::addDisposable)
        }
    }

}
