/*
 * One filter group's screen shows its title and its values with their counts, and hands the chosen
 * group back.
 */
package contract

import com.torleria.view.BaseView
import com.torleria.viewmodel.search.SearchFilterItemViewModel
import com.torleria.viewmodel.search.SearchFilterViewModel

/** One filter group's values, as SearchFilterGroupPresenter drives it. */
interface SearchFilterGroupView : BaseView {
    fun setTitle(label: String)
    /**
     * The list of values may be null.
     */
    fun setFilterValuesCounts(filterValuesCountList: List<SearchFilterItemViewModel>?)
    /** Hands the group with its chosen values back to the filter panel. */
    fun returnFilterResult(filterGroup: SearchFilterViewModel)
}
