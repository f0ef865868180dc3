package app.repository

import androidx.paging.e2_2
import app.api.OrderApi2
import app.model.Invoice
import app.model.InvoiceFilter
import app.usecase.GetInvoiceUseCase
import io.reactivex.Single

/**
 * Each method forwards to the matching source call with its argument as given; nothing is mapped
 * here.
 */
class ProductSourceAdapter(private val source: OrderApi2) : GetInvoiceUseCase {
	override fun pagedProducts(): e2_2<Int, Invoice> = source.getOrdersPaged()
	
	override fun productsByFilter(filter: InvoiceFilter): Single<List<Invoice>> = source.searchOrders(filter)
	
	override fun productByRefWeb(refWeb: String): Single<Invoice> = source.getOrder(refWeb)
}
