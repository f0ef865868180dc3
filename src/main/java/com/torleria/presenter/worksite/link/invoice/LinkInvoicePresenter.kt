/*
 * Lets the user pick invoices to link to a worksite. fetchInvoices loads invoices for the given
 * filters, drops those already linked, and hands the rest to the view. selectOrder and
 * deselectOrder build up the shared selectedOrders list, which linkSelectedInvoices then sends to
 * the sync repository. Each async call sets the view's enabled flag to true before it starts and
 * back to false when it succeeds or fails.
 */
package com.torleria.presenter.worksite.link.invoice

import domain.DocumentSyncRepository
import app.model.Invoice
import app.model.WorkSiteInvoice
import app.usecase.GetInvoiceUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.order.LinkResultState
import com.torleria.viewmodel.invoices.InvoiceFilterViewModel
import com.torleria.viewmodel.worksite.WorkSiteInvoiceViewModel
import mappers.convert
import tb.InvoiceMapper

class LinkInvoicePresenter(
    private val worksiteId: Int,
    private val initialSelectedInvoices: List<WorkSiteInvoiceViewModel>,
    private val schedulers: SchedulerProvider,
    private val getInvoices: GetInvoiceUseCase,
    private val linkWorkSite: DocumentSyncRepository
) : BasePresenter<WorkSiteInvoiceLinkView>() {

    private var orders = listOf<SelectableInvoiceItem>()
    private val selectedOrders = mutableListOf<SelectableInvoiceItem>()

    // Drops invoices that are already linked to the worksite.
    private fun applyFilter(list: List<Invoice>): List<SelectableInvoiceItem> {
        return list
            .asSequence()
            .filterNot {
                // The invoice list is scanned once per fetched invoice, so the cost grows with
                // both sizes. Example: if 3 invoices are fetched and 1 of them is already linked,
                // 2 items remain.
                initialSelectedInvoices.any { invoice -> invoice.invoiceId == it.id }
            }
            .map(SelectableInvoiceMapper)
            .toList()
    }

    fun fetchInvoices(filters: InvoiceFilterViewModel) {
        view?.setEnabled(true)
        addDisposable(
            getInvoices.get(convert(filters))
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe({ list ->
                    view?.setEnabled(false)
                    val filteredList = applyFilter(list)
                    // When every fetched invoice is already linked, or none were fetched, the view
                    // gets an empty list with NO_RESULT instead of a null state.
                    if (filteredList.isEmpty()) {
                        view?.setInvoices(
                            emptyList(), filters.amountType,
                            LinkResultState.NO_RESULT
                        )
                    } else {
                        view?.setInvoices(filteredList, filters.amountType, null)
                    }
                }, {
                    // On failure the error is recorded and the view flag is reset, but the view is
                    // not sent any invoices.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                })
        )
    }

    fun selectOrder(order: SelectableInvoiceItem, position: Int) {
        // contains compares items by invoice id, so selecting the same invoice twice adds it only
        // once.
        if (selectedOrders.contains(order)) return
        selectedOrders.add(order)
        view?.showInvoiceCount(position)
    }

    fun linkSelectedInvoices() {
        view?.setEnabled(true)
        // This snapshot keeps the linked invoices and the invoices shown afterward the same, even
        // if the selection changes while the request runs.
        val copySelectedOrders = selectedOrders.toList()
        val linkingInvoices =
            copySelectedOrders.map { WorkSiteInvoice(it.invoice.id, it.invoice.documentId) }
        addDisposable(
            linkWorkSite.syncInvoices(worksiteId, linkingInvoices)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    view?.setEnabled(false)
                    view?.showInvoices(copySelectedOrders.map { invoice ->
                        WorkSiteInvoiceViewModel(
                            invoice.invoice.id,
                            invoice.invoice.documentId
                        )
                    })
                }, {
                    // On failure selectedOrders is left unchanged, so calling this again links the
                    // same set.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                })
        )
    }

    fun deselectOrder(order: SelectableInvoiceItem, position: Int) {
        if (!selectedOrders.contains(order)) return
        selectedOrders.remove(order)
        view?.showSelectedIndex(position)
    }

    private object SelectableInvoiceMapper : (Invoice) -> SelectableInvoiceItem {
        override fun invoke(invoice: Invoice): SelectableInvoiceItem {
            // Every mapped item starts out unselected.
            return SelectableInvoiceItem(InvoiceMapper.convert(invoice), false)
        }
    }
}
