/*
 * A Paging source keyed by Int for the list, plus one-shot Rx lookups by filter, by web order
 * reference or by order id.
 */
package app.usecase

import androidx.paging.PagingSource
import app.model.Invoice
import app.model.InvoiceFilter
import io.reactivex.Single

/** The invoices of a store manager's company: paged, filtered, or the one of an order. */
interface GetInvoiceUseCase {
    fun pagedProducts(): PagingSource<Int, Invoice>

    fun get(filter: InvoiceFilter): Single<List<Invoice>>

    fun getInvoiceByOrder(refWeb: String): Single<Invoice>

    fun getInvoiceByOrderId(orderId: String): Single<Invoice>
}
