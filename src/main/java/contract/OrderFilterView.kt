/*
 * Lists what the order filter presenter drives: the store choices, the current filter, the filter
 * handed back, a warning icon and the two date pickers.
 */
package contract

import com.torleria.view.BaseView
import com.torleria.viewmodel.order.OrderFilter
import com.torleria.viewmodel.store.StoreListItemViewModel
import java.util.Date

/** The order filter screen, fed by OrderFilterPresenter. */
interface OrderFilterView : BaseView {
    fun populateStores(storeList: List<StoreListItemViewModel>)
    fun bindFilter(filters: OrderFilter)
    fun sendFilterResult(filter: OrderFilter)
    fun showWarningIcon()
    fun showFromDatePicker(minDate: Date?, maxDate: Date?)
    fun showToDatePicker(minDate: Date?, maxDate: Date?)
}
