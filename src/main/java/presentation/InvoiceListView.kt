/*
 * Callbacks that the invoice presenter drives: it lists the items, toggles selection by adapter
 * position and updates the download button.
 */
package presentation

import app.model.TaxMode
import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem
import com.torleria.view.BaseView

/** The invoice list screen, fed by InvoiceListPresenter, that also takes its finished downloads. */
interface InvoiceListView : com.torleria.view.invoices.InvoiceListView, BaseView {
    fun showInvoiceList(invoiceList: List<SelectableInvoiceItem>, amountType: TaxMode, invoiceNumber: String?)
    fun showInvoiceSelected(position: Int)
    fun showInvoiceDeselected(position: Int)
    /**
     * Takes a count that the presenter supplies for the download button.
     */
    fun updateDownloadButton(pendingInvoice: Int)
    fun downloadSelectedInvoices(invoiceList: List<SelectableInvoiceItem>)
}
