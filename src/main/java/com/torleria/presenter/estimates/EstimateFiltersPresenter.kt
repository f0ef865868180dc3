/*
 * Keeps one mutable set of estimate filters and lets the view read and change it. The setters edit
 * that set field by field, pushFilters sends it to the view, and resetFilters swaps in a fresh one
 * and hides the filters. Separately, applyFilters loads stores on the io scheduler and handles the
 * result on the ui scheduler. It keeps the NORMAL ones sorted by name, shows them, then hands the
 * given filters to the view. Its subscription goes to addDisposable.
 */
package com.torleria.presenter.estimates

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.estimates.list.EstimateListView
import com.torleria.view.estimates.list.EstimateSortOrder
import com.torleria.viewmodel.estimates.EstimateFiltersViewModel
import java.util.Date
import app.model.ShippingStatus
import app.store.list.toStoreListItem
import app.usecase.GetStoreUseCase

class EstimateFiltersPresenter(
    private val schedulers: SchedulerProvider,
    private val getStore: GetStoreUseCase
) : BasePresenter<EstimateListView>() {

    /**
     * The setters edit this object in place, but resetFilters replaces it, so an instance already
     * passed out through pushFilters keeps its old values.
     */
    private var filters = EstimateFiltersViewModel()

    /**
     * Forwards the argument, not the field, to the view. setEnabled(true) is matched by
     * setEnabled(false) on both the success path and the failure path.
     */
    fun applyFilters(filters: EstimateFiltersViewModel) {
        view?.setEnabled(true)
        val single = getStore.store
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    // Only stores of type NORMAL are kept, ordered by name before each is mapped
                    // to a list item.
                    val storeList = it
                        .filter { it.type == ShippingStatus.NORMAL }
                        .asSequence()
                        .sortedBy { it.name }
                        .map(::toStoreListItem)
                        .toList()

                    view?.showEstimates(storeList)
                    view?.applyFilters(filters)
                    view?.setEnabled(false)
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                }
            )

        addDisposable(single)
    }

    fun showStartDatePicker() {
        // Reads the field when called, so a date chosen through setStartDate shows up here. After
        // resetFilters or before any set, it is null.
        view?.setCreationRange(null, this.filters.startDate)
    }

    fun showEndDatePicker() {
        view?.setExpirationRange(this.filters.endDate, null)
    }

    fun resetFilters() {
        this.filters = EstimateFiltersViewModel()
        view?.hideFilters()
    }

    fun setEstimateId(estimateID: String) {
        // Blank text clears the id filter. Other text must parse as an Int: "42" gives 42, while
        // "4a" makes toInt throw NumberFormatException.
        filters.estimateId = if (estimateID.isBlank()) null else estimateID.toInt()
    }

    fun setStartDate(date: Date) {
        filters.startDate = date
    }

    fun setMinAmount(minAmount: Double?) {
        filters.minAmount = minAmount
    }

    fun setMaxAmount(maxAmount: Double?) {
        filters.maxAmount = maxAmount
    }

    fun setSortBy(sortBy: EstimateSortOrder) {
        filters.sortBy = sortBy
    }

    fun setClientName(clientName: String?) {
        filters.clientName = clientName
    }

    fun setEndDate(endDate: Date) {
        filters.endDate = endDate
    }

    fun pushFilters() {
        view?.showFilters(filters)
    }
}
