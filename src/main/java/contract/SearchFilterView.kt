/*
 * Lists what the filter panel presenter drives: the groups, the availability toggles, and opening
 * or updating one group.
 */
package contract

import com.torleria.view.BaseView
import com.torleria.viewmodel.search.FilterAvailabilityViewModel
import com.torleria.viewmodel.search.SearchFilterViewModel

/** The filter panel of a product list, as SearchFilterPresenter drives it. */
interface SearchFilterView : BaseView {
    /**
     * displayFilters and refreshFilters take the same list of groups.
     */
    fun displayFilters(filters: List<SearchFilterViewModel>)
    fun refreshFilters(filters: List<SearchFilterViewModel>)
    fun showAvailability(availability: FilterAvailabilityViewModel)
    fun showAvailabilityFilters(availability: FilterAvailabilityViewModel)
    /** Opens one filter group to choose its values. */
    fun showFilter(filter: SearchFilterViewModel)
    fun updateFilter(filter: SearchFilterViewModel)
}
