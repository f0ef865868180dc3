/*
 * Callbacks that the detail presenter drives; the credit and paid totals may be null, and the
 * manager flag arrives as a Boolean.
 */
package ui

import app.model.Invoice
import com.torleria.view.BaseView
import com.torleria.view.order.StatusBreadCrumb
import taldevia.TaldeViaDetailViewModel

/** The distant payment detail screen, fed by TaldeViaDetailPresenter. */
interface TaldeViaDetailView : BaseView {
    fun showDetails(details: TaldeViaDetailViewModel)
    fun showTotalCredit(total: Double?)
    fun showTotalPaid(total: Double?)
    fun showOrderItems(steps: List<StatusBreadCrumb>)
    fun showManagerStatus(isGerant: Boolean)
    fun showInvoice(invoice: Invoice)
}
