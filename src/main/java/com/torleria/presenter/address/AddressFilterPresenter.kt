/*
 * Keeps one filter model that the setters change in place and that applyFilters hands to the view.
 * Because setFilters keeps the caller's object rather than a copy, later setter calls also change
 * the object the caller passed in.
 */
package com.torleria.presenter.address

import app.address.view.AddressFilterView
import com.torleria.presenter.BasePresenter
import com.torleria.view.address.list.AddressSortOrder
import com.torleria.viewmodel.address.AddressFilterViewModel

class AddressFilterPresenter : BasePresenter<AddressFilterView>() {

    private var filters = AddressFilterViewModel()

    //region public section
    fun setFilters(initFilters : AddressFilterViewModel) {
        filters = initFilters

        view?.showFilter(filters)
    }

    fun applyFilters() {
        view?.onFilterApplied(filters)
    }

    fun clearFilters() {
        // A fresh default model replaces the old one, so a model already handed out keeps its
        // values.
        filters = AddressFilterViewModel()

        view?.clearFilter()
    }

    fun setCity(city : String) {
        filters.city = city
    }

    fun setAddress(address : String) {
        filters.address = address
    }

    fun setName(name : String) {
        filters.name = name
    }

    fun setSort(currentSort : AddressSortOrder) {
        filters.sort = currentSort
    }
    //endregion
}
