package com.torleria.view.worksite.detail.link.invoice

import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem

/** Bound reference to [InvoiceLinkView.linkInvoice]. */
internal class LinkInvoiceFunction(
    private val receiver: InvoiceLinkView
) : (SelectableInvoiceItem, Int) -> Unit {

    /**
     * Entry point; forwards both arguments unchanged to the bound view.
     */
    override fun invoke(invoice: SelectableInvoiceItem, index: Int) = linkItem(invoice, index)

    fun linkItem(invoice: SelectableInvoiceItem, index: Int) {
        receiver.linkInvoice(invoice, index)
    }
}
