/*
 * Declares what the invoice filter screen can show: stores to choose from, the current filter, and
 * start and end date pickers whose lower and upper bounds are nullable. It can also flag an
 * invalid amount, and it receives the filter once that filter passes validation.
 */
package views

import com.torleria.view.BaseView
import com.torleria.viewmodel.invoices.InvoiceFilterViewModel
import com.torleria.viewmodel.store.StoreListItemViewModel
import java.util.Date

/** The invoice filter screen, fed by InvoiceFilterPresenter. */
interface InvoiceFilterView : BaseView {
    fun showStores(stores: List<StoreListItemViewModel>)
    fun showFilter(filter: InvoiceFilterViewModel)
    fun showStartDatePicker(minDate: Date?, maxDate: Date?)
    fun showEndDatePicker(minDate: Date?, maxDate: Date?)
    fun showAmountError()
    fun onFilterValidated(filter: InvoiceFilterViewModel)
}
