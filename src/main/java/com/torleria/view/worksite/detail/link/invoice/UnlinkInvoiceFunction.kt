package com.torleria.view.worksite.detail.link.invoice

import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem

/** Bound reference to [InvoiceLinkView.unlinkInvoice]. */
internal class UnlinkInvoiceFunction(
    private val receiver: InvoiceLinkView
) : (SelectableInvoiceItem, Int) -> Unit {

    /**
     * Entry point; passes the item and its index straight to the bound view.
     */
    override fun invoke(invoice: SelectableInvoiceItem, index: Int) = unlinkItem(invoice, index)

    fun unlinkItem(invoice: SelectableInvoiceItem, index: Int) {
        receiver.unlinkInvoice(invoice, index)
    }
}
