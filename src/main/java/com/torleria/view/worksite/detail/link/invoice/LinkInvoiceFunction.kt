package com.torleria.view.worksite.detail.link.invoice

import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/** Bound reference to [InvoiceLinkView.linkInvoice]. */
internal class LinkInvoiceFunction(
    view: InvoiceLinkView
) : FunctionReference(2, view, InvoiceLinkView::class.java,
    "linkInvoice",
    "linkInvoice(Lcom/torleria/presenter/worksite/link/invoice/" +
            "SelectableInvoiceItem;I)V", 0), Function2<SelectableInvoiceItem, Int, Unit> {

    /**
     * Function2 entry point; forwards both arguments unchanged to the bound view.
     */
    override fun invoke(p1: SelectableInvoiceItem, p2: Int) = linkItem(p1, p2)

    /**
     * The cast cannot fail, since the constructor only takes an InvoiceLinkView receiver.
     */
    fun linkItem(estimate: SelectableInvoiceItem, index: Int) {
        (this.receiver as InvoiceLinkView).linkInvoice(estimate, index)
    }
}
