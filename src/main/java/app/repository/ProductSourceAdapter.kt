/*
 * Implements GetInvoiceUseCase by forwarding each call unchanged to an OrderApi2 and returning its
 * paging source and Rx Single results.
 */
package app.repository

import androidx.paging.PagingSource
import app.api.OrderApi2
import app.model.Invoice
import app.model.InvoiceFilter
import app.usecase.GetInvoiceUseCase
import io.reactivex.Single

class ProductSourceAdapter(private val source: OrderApi2) : GetInvoiceUseCase {
	override fun pagedProducts(): PagingSource<Int, Invoice> = source.getOrdersPaged()
	
	override fun get(filter: InvoiceFilter): Single<List<Invoice>> = source.get(filter)
	
	override fun getInvoiceByOrder(refWeb: String): Single<Invoice> = source.getInvoiceByOderNum(refWeb)

	/**
	 * Same lookup as getInvoiceByOrder, because the order id is passed to getInvoiceByOderNum as
	 * an order number.
	 */
	override fun getInvoiceByOrderId(orderId: String): Single<Invoice> = source.getInvoiceByOderNum(orderId)
}
