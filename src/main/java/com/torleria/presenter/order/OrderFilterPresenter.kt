/*
 * Holds the order filter being edited, fills the filter screen's store list and sends the finished
 * filter back to the view. applyFilter comes first: it replaces the held filter, loads stores on
 * the io scheduler and binds the filter on the ui scheduler once they arrive. The setters then
 * change fields of that same object in place, and validate either shows a warning or sends it.
 */
package com.torleria.presenter.order

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.viewmodel.order.OrderFilter
import contract.OrderFilterView
import java.util.Date
import app.store.list.toStoreListItem
import app.model.ShippingStatus
import app.model.TaxMode
import app.usecase.GetStoreUseCase

/**
 * Presenter for order list filtering.
 */
class OrderFilterPresenter(
    private val schedulers: SchedulerProvider,
    private val getStore: GetStoreUseCase
) : BasePresenter<OrderFilterView>() {
    /**
     * Default until applyFilter runs; after that it is the caller's own object, so the setters
     * below mutate it directly.
     */
    private var filter = OrderFilter()

    fun applyFilter(filter: OrderFilter) {
        this.filter = filter
        view?.apply {
            setEnabled(true)
        }
        getStore.store
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view?.apply {
                    // Keeps only NORMAL stores, sorted by name: B (NORMAL), A (other), C (NORMAL)
                    // gives B, C.
                    populateStores(
                        it.filter { store -> store.type == ShippingStatus.NORMAL }
                            .asSequence()
                            .sortedBy { store -> store.name }
                            .map(::toStoreListItem)
                            .toList()
                    )
                    bindFilter(filter)
                    setEnabled(false)
                }
            }, {
                    // On failure the error is logged to Crashlytics, and neither the store list
                    // nor the filter is bound.
                    e ->
                FirebaseCrashlytics.getInstance().recordException(e)
                view?.setEnabled(false)
            })
            .let { addDisposable(it) }
    }

    fun validate() {
        filter.apply {
            // Both bounds must be set for this check: min 50 with max 20 shows the warning and
            // sends nothing, while a null on either side skips the check.
            if ((minAmount != null && maxAmount != null && minAmount!! > maxAmount!!)) {
                view?.showWarningIcon()
            } else if (invoiceNumber!!.all { it.isLetterOrDigit() }) {                // TODO better
                view?.sendFilterResult(this)
            } else {
                view?.sendFilterResult(this)
            }
        }
    }

    fun showStartDatePicker() {
        view?.showFromDatePicker(null, filter.toDate)
    }

    /**
     * Opens the to-date picker, passing the current from date and null.
     */
    fun showAmountPicker() {
        view?.showToDatePicker(filter.fromDate, null)
    }

    fun setAmountType(amountType: TaxMode) {
        filter.amountType = amountType
    }

    fun setPaidOnly(paidOnly: Boolean) {
        filter.collect = paidOnly
    }

    fun setOverdueOnly(overdueOnly: Boolean) {
        filter.delivery = overdueOnly
    }

    fun setArchivedIncluded(archivedIncluded: Boolean) {
        filter.archivedIncluded = archivedIncluded
    }

    fun setFromDate(date: Date?) {
        filter.fromDate = date
    }

    fun setMinAmount(minAmount: Double?) {
        filter.minAmount = minAmount
    }

    fun setInvoiceNumber(invoiceNumber: String) {
        filter.invoiceNumber = invoiceNumber
    }

    fun setCustomerName(customerName: String?) {
        filter.storeName = customerName
    }

    fun setToDate(date: Date?) {
        filter.toDate = date
    }

    fun setMaxAmount(maxAmount: Double?) {
        filter.maxAmount = maxAmount
    }
}
