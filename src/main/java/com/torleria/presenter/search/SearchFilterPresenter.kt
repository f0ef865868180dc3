/*
 * Keeps the filter list, the availability choice and a chosen price range, and pushes each change
 * to the view. updateFilterList must run before the other methods that read the lateinit list. A
 * chosen price range is stored as one item that replaces the items of the filter with id "price",
 * both when it is set and whenever a new list arrives.
 */
package com.torleria.presenter.search

import contract.SearchFilterView
import com.torleria.presenter.BasePresenter
import com.torleria.view.extensions.parseIntegerPart
import com.torleria.viewmodel.search.FilterAvailabilityViewModel
import com.torleria.viewmodel.search.PriceRangeViewModel
import com.torleria.viewmodel.search.SearchFilterItemViewModel
import com.torleria.viewmodel.search.SearchFilterViewModel

class SearchFilterPresenter : BasePresenter<SearchFilterView>() {


    private lateinit var filtersList: List<SearchFilterViewModel>
    private var availabilityFilters = FilterAvailabilityViewModel()
    private var priceRange = PriceRangeViewModel()
    private var selectedRangePriceItem: SearchFilterItemViewModel? = null


    /**
     * Resets selection flags and availability but keeps selectedRangePriceItem, so a later
     * updateFilterList restores the range.
     */
    fun resetFilters(){
        filtersList.forEach { item ->
            item.items?.map { it.isSelected = false }
        }
        availabilityFilters = FilterAvailabilityViewModel()
        view?.apply {
            displayFilters(filtersList)
            refreshFilters(filtersList)
            showAvailability(availabilityFilters)
        }
    }

    fun updateFilterList(newFilterList: List<SearchFilterViewModel>) {
        filtersList = newFilterList
        val priceFilter = newFilterList.firstOrNull { it.id == "price" }
        selectedRangePriceItem?.let {
            priceFilter?.items?.clear()
            priceFilter?.items?.add(it)
        }
        view?.displayFilters(newFilterList)
    }

    fun showFilter(filter: SearchFilterViewModel) {
        view?.showFilter(filter)
    }

    fun setAvailabilityFilters(availabilitiesFilters : FilterAvailabilityViewModel){
        availabilityFilters = availabilitiesFilters
        view?.showAvailabilityFilters(availabilityFilters)
    }

    fun updateFilter(filter: SearchFilterViewModel) {
        // Only the items reference is copied to the stored filter with the same id. With an
        // unknown id the list is left unchanged, but the view is still updated.
        val searchFilterViewModel = filtersList.find { it.id == filter.id}
        searchFilterViewModel?.items = filter.items
        view?.updateFilter(filter)
        view?.refreshFilters(filtersList)
    }

    fun updatePriceRange(priceRangeViewModel: PriceRangeViewModel) {
        priceRange = priceRangeViewModel
        // The id joins the two bounds with a comma: bounds that print as 10 and 200 give "10,200".
        // The label shows the integer part of each bound.
        val priceRangeId = "${priceRangeViewModel.minPrice},${priceRangeViewModel.maxPrice}"
        val priceRangeValue = "De ${priceRangeViewModel.minPrice.parseIntegerPart()}€ à ${priceRangeViewModel.maxPrice.parseIntegerPart()}€"
        val priceItem = SearchFilterItemViewModel(priceRangeId, priceRangeValue, -1, true)
        selectedRangePriceItem = priceItem
        val priceFilter = filtersList.find { it.id == "price" }
        priceFilter?.items?.clear()
        priceFilter?.items?.add(priceItem)
        // Unlike the safe calls above, this lookup needs a "price" filter in the list. Without
        // one, the !! throws.
        view?.updateFilter(filtersList.find { it.id == "price" }!!)
        view?.refreshFilters(filtersList)
    }
}
