/*
 * Keeps the current list filter model and passes it to the attached view. The setters for name,
 * sort and query change the held model in place without notifying the view; applyFilters then
 * sends the model to showFilter.
 */
package com.torleria.presenter.lists.list

import com.torleria.presenter.BasePresenter
import com.torleria.view.lists.SortOrder
import com.torleria.viewmodel.lists.ListListFilterViewModel
import app.view.contract.ListFilterView

class ListFilterPresenter : BasePresenter<ListFilterView>() {
    private var filters: ListListFilterViewModel = ListListFilterViewModel()

    /**
     * Replaces the held model and echoes it to the view through applyFilter, unlike the in-place
     * setters below.
     */
    fun setFilters(filters: ListListFilterViewModel) {
        this.filters = filters
        view?.applyFilter(filters)
    }

    /**
     * Swaps in a fresh default model, so later setters no longer touch the earlier instance.
     */
    fun resetFilters() {
        this.filters = ListListFilterViewModel()
        view?.clearFilters()
    }

    fun setListName(listName: String) {
        filters.updateListName(listName)
    }

    fun applySort(sortToApply: SortOrder) {
        filters.updateSort(sortToApply)
    }

    fun setSearchQuery(searchQuery: String?) {
        filters.updateSearchQuery(searchQuery)
    }

    /**
     * With no view attached, the call is skipped but the held model keeps its updates.
     */
    fun applyFilters() {
        view?.showFilter(filters)
    }
}
