/*
 * Lists what the order detail presenter can show: the order, its status steps, its invoice, the
 * export screen, an error, a reorder confirmation and the user's role.
 */
package contract

import app.model.Invoice
import com.torleria.view.BaseView
import com.torleria.view.order.StatusBreadCrumb
import com.torleria.view.order.detail.TolteckViewModel
import taldevia.OrderDetailViewModel

/** The order detail screen, fed by OrderDetailPresenter. */
interface OrderDetailView : BaseView {
    fun showOrder(order: OrderDetailViewModel)
    fun showSteps(steps: List<StatusBreadCrumb>)
    fun showInvoice(invoice: Invoice)
    fun openTolteck(openTolteck: Boolean, tolteck: TolteckViewModel)
    fun showUnknownError()
    fun showReOrderSuccess()
    fun setUserIsGerant(isGerant: Boolean)
}
