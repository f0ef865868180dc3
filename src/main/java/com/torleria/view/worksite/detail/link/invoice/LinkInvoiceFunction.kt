package com.torleria.view.worksite.detail.link.invoice

import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem

/** Bound reference to [InvoiceLinkView.linkInvoice]. */
internal class LinkInvoiceFunction(
    private val receiver: InvoiceLinkView
) : (SelectableInvoiceItem, Int) -> Unit {

    /**
     * Entry point; forwards both arguments unchanged to the bound view.
     */
    override fun invoke(p1: SelectableInvoiceItem, p2: Int) = linkItem(p1, p2)

    /**
     * The cast cannot fail, since the constructor only takes an InvoiceLinkView receiver.
     */
    fun linkItem(estimate: SelectableInvoiceItem, index: Int) {
        (this.receiver as InvoiceLinkView).linkInvoice(estimate, index)
    }
}
