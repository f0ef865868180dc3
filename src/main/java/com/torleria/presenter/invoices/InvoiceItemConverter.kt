/*
 * Wraps each invoice mapped by InvoiceMapper in a SelectableInvoiceItem that starts unselected,
 * for use as a map function.
 */
package com.torleria.presenter.invoices

import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem
import app.model.Invoice
import tb.InvoiceMapper

internal object InvoiceItemConverter : (Invoice) -> SelectableInvoiceItem {

    override fun invoke(invoice: Invoice): SelectableInvoiceItem {
        return SelectableInvoiceItem(InvoiceMapper.convert(invoice), false)
    }
}
