/*
 * Keeps an editable invoice filter that the view updates one field at a time through the setters.
 * It fills the store choice from the store use case and checks the filter before handing it back.
 * applyFilter loads stores off the UI thread and shows them next to the filter it was given.
 * validateFilter reports either an amount error or the held filter itself to the view.
 */
package com.torleria.presenter.invoices

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.viewmodel.invoices.InvoiceFilterStore
import com.torleria.viewmodel.invoices.InvoiceFilterViewModel
import app.model.ShippingStatus
import app.model.TaxMode
import java.util.Date
import app.usecase.GetStoreUseCase
import views.InvoiceFilterView

class InvoiceFilterPresenter(
    private val schedulers: SchedulerProvider,
    private val getStore: GetStoreUseCase
) : BasePresenter<InvoiceFilterView>() {

    /**
     * Single mutable filter shared by all setters, both date pickers and validateFilter; the view
     * receives this same object reference, not a copy.
     */
    private var filterViewModel = InvoiceFilterViewModel()

    fun applyFilter(filter: InvoiceFilterViewModel) {
        view?.setEnabled(true)

        // Stores are read on the io scheduler and delivered on the ui scheduler. Only stores with
        // ShippingStatus.NORMAL are kept, sorted by name and turned into list items before the
        // filter is shown.
        val disposable = getStore.store
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ stores ->
                this.view?.let { view ->
                    view.showStores(
                        stores
                            .filter { it.type == ShippingStatus.NORMAL }
                            .sortedWith(StoreDateComparator())
                            .map(StoreItemConverter)
                    )
                    view.showFilter(filter)
                    view.setEnabled(false)
                }
            }, {
                // On failure the error is recorded in Crashlytics and the view gets the same
                // setEnabled(false) call as on success, with no stores shown.
                FirebaseCrashlytics.getInstance().recordException(it)
                this.view?.setEnabled(false)
            })

        addDisposable(disposable)
    }

    fun pickStartDate() {
        view?.showStartDatePicker(null, filterViewModel.endDate)
    }

    fun pickEndDate() {
        view?.showEndDatePicker(filterViewModel.startDate, null)
    }

    fun setAmountType(amountType: TaxMode) {
        filterViewModel.amountType = amountType
    }

    fun setIncludeNormal(include: Boolean) {
        filterViewModel.isIncludeNormal = include
    }

    fun setIncludeOther(include: Boolean) {
        filterViewModel.isIncludeOther = include
    }

    fun setStartDate(date: Date?) {
        filterViewModel.startDate = date
    }

    fun setMinAmount(amountStr: Double?) {
        filterViewModel.minAmount = amountStr
    }

    fun setInvoiceNumber(invoiceNumber: String) {
        filterViewModel.invoiceNumber = invoiceNumber
    }

    fun setStore(store: InvoiceFilterStore?) {
        filterViewModel.store = store
    }

    fun setEndDate(date: Date?) {
        filterViewModel.endDate = date
    }

    fun setMaxAmount(amountStr: Double?) {
        filterViewModel.maxAmount = amountStr
    }

    fun validateFilter() {
        with(filterViewModel) {
            // The amount range is checked only when both bounds are set, and equal bounds pass.
            // Example: min 50.0 with max 20.0 shows the amount error and returns without calling
            // onFilterValidated.
            if (minAmount != null && maxAmount != null) {
                if (minAmount!! > maxAmount!!) {
                    view?.showAmountError()
                    return
                }
            }
            if (!invoiceNumber.isNullOrEmpty() && invoiceNumber?.all { it.isLetterOrDigit() } == true) {
                view?.onFilterValidated(this)
                return
            }
            view?.onFilterValidated(this)
        }
    }
}
