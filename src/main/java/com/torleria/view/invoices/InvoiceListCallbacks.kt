/*
 * Lets the invoice rows and menus ask their screen to load neighbouring pages, hide the default
 * menu and update the empty state.
 */
package com.torleria.view.invoices

import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem

/** What the invoice list's rows and menus ask of their screen. */
interface InvoiceListCallbacks {
    fun loadNextPage(position: Int)
    fun loadPreviousPage(position: Int)
    fun hideDefaultMenu()
    fun updateEmptyState(invoiceList: List<SelectableInvoiceItem>)
}
