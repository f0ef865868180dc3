/*
 * Caches estimates loaded from EstimateRepository together with the last filters applied.
 * loadEstimates fetches on the io scheduler and delivers on the ui scheduler. It maps the results
 * to view models sorted by date, then either reapplies the stored filters or shows the whole list.
 * applyFilters works only on that cache, with no new load. It filters by number, dates, amount
 * bounds and exact store name, sorts by the chosen order, and shows the result. Load errors go to
 * Crashlytics, and a restricted-access error also shows the empty state.
 */
package com.torleria.presenter.estimates

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.StoreManagerAccessRestrictedException
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.estimates.list.EstimateSortOrder
import com.torleria.viewmodel.estimates.EstimateFiltersViewModel
import com.torleria.viewmodel.estimates.EstimateViewModel
import java.util.Calendar
import app.estimates.toViewModel
import app.domain.repository.EstimateRepository
import app.estimate.view.EstimateView

class EstimateListPresenter(
    private val schedulers: SchedulerProvider,
    private val getEstimates: EstimateRepository
) : BasePresenter<EstimateView>() {

    /**
     * Empty until the first successful load, so applyFilters called before then shows an empty
     * result.
     */
    private var estimates: List<EstimateViewModel> = listOf()

    /** The filters last applied: a list loaded after them (as its screen comes back) shows filtered. */
    private var filters: EstimateFiltersViewModel? = null

    fun applyFilters(filters: EstimateFiltersViewModel) {
        this.filters = filters
        view?.setEnabled(true)

        val filtered = estimates.filter {
            // This is a substring match on the number's text: id 12 matches numbers 12, 112 and
            // 1203.
            val numberOk = filters.estimateId?.let { e -> it.number.toString().contains("$e") } ?: true
            // A date filter only lets estimates through when its own year is the current year
            val creationOk = filters.startDate?.let { sd -> sd.year() == Calendar.getInstance().get(Calendar.YEAR) } ?: true
            val expirationOk = filters.endDate?.let { ed -> ed.year() == Calendar.getInstance().get(Calendar.YEAR) } ?: true
            // Keeps estimates dated on or after startDate; an equal date passes, because only cd >
            // date is rejected.
            val creationRangeOk = filters.startDate?.let { cd -> cd > it.date }?.not() ?: true
            // Compares endDate with the estimate's date, not its expirationDate, and keeps those
            // dated on or before endDate.
            val expirationRangeOk = filters.endDate?.let { cd -> cd < it.date }?.not() ?: true
            // Both amount bounds are inclusive: minAmount 100 keeps a totalPrice of exactly 100.
            val minAmountOk = filters.minAmount?.let { ma -> it.totalPrice >= ma } ?: true
            val maxAmountOk = filters.maxAmount?.let { ma -> it.totalPrice <= ma } ?: true
            // Needs exact, case-sensitive equality with storeName.
            val clientOk = filters.clientName?.let { cn -> it.storeName == cn } ?: true

            numberOk &&
                    creationOk &&
                    expirationOk &&
                    creationRangeOk &&
                    expirationRangeOk &&
                    minAmountOk &&
                    maxAmountOk &&
                    clientOk
        }.run {
            // Date orders put the newest first and AMOUNT puts the lowest first. As an expression,
            // this when compiles only while these three are all the EstimateSortOrder values, so a
            // new value needs a branch here.
            when (filters.sortBy) {
                EstimateSortOrder.CREATION_DATE -> sortedByDescending { it.date }
                EstimateSortOrder.EXPIRATION_DATE -> sortedByDescending { it.expirationDate }
                EstimateSortOrder.AMOUNT -> sortedBy { it.totalPrice }
            }
        }

        view?.showSearchResults(filtered)
        view?.setEnabled(false)
    }

    fun loadEstimates() {
        view?.setEnabled(true)

        val singe = getEstimates.getEstimates()
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .handleErrors()
            .subscribe(
                {
                    view?.setEnabled(false)

                    // Stored sorted by ascending date; applyFilters re-sorts, so this order is
                    // seen only while no filters are set.
                    this.estimates = it
                        .map { it.toViewModel() }
                        .sortedBy { it.date }
                        .toList()

                    // Once applyFilters has run, every later load shows the filtered result
                    // instead of the full list.
                    filters?.let { applyFilters(it) } ?: view?.showEstimateList(estimates)
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)

                    // Any other error is only recorded, and the presenter sends no new list to the
                    // view.
                    if (it is StoreManagerAccessRestrictedException) view?.showEmptyState2()
                    view?.setEnabled(false)
                }
            )

        addDisposable(singe)
    }
}
