/*
 * Keeps the current work-site filter settings and sends them to the attached view. The setters
 * change fields of the current filters object in place without telling the view, so the view only
 * sees those changes after showFilters, updateFilters or a push call. Every view call uses a
 * null-safe access, so when no view is attached only the stored state changes.
 */
package com.torleria.presenter.worksite

import com.torleria.presenter.BasePresenter
import com.torleria.view.worksite.list.WorkSiteSortOption
import com.torleria.viewmodel.worksite.WorkSiteFiltersViewModel
import app.ui.contract.WorkSiteFilterView
import java.util.Date

class WorkSiteFiltersPresenter : BasePresenter<WorkSiteFilterView>() {
    var filters: WorkSiteFiltersViewModel = WorkSiteFiltersViewModel()

    fun updateFilters(filters: WorkSiteFiltersViewModel) {
        // Stores the caller's own instance, so the setters below then change that same object.
        this.filters = filters
        this.view?.applyFilters(this.filters)
    }

    fun pushEndDate() {
        this.view?.setDateRange(null, filters.endDate)
    }

    fun pushStartDate() {
        this.view?.setDateFilter(filters.startDate, null)
    }

    fun resetFilters() {
        this.filters = WorkSiteFiltersViewModel()
        this.view?.resetFilters()
    }

    fun setStartDate(date: Date) {
        filters.startDate = date
    }

    fun setEndDate(date: Date) {
        filters.endDate = date
    }

    fun setName(name: String) {
        filters.name = name
    }

    fun setSort(sort: WorkSiteSortOption) {
        filters.sort = sort
    }

    fun showFilters() {
        this.view?.showFilters(this.filters)
    }
}
