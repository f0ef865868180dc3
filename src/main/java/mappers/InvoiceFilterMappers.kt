/*
 * Translates the invoice list's filter state into the search model in a single expression; a blank
 * invoice number such as "  " becomes null, and the store's id is sent as a String.
 */
package mappers

import app.model.FulfillmentType
import app.model.InvoiceFilter
import com.torleria.viewmodel.invoices.InvoiceFilterViewModel

/** The invoice search that the list's filters stand for; both kinds, or neither, search all. */
fun convert(filter: InvoiceFilterViewModel) = InvoiceFilter(
    invoiceNumber = filter.invoiceNumber?.takeIf { it.isNotBlank() },
    fromPrice = filter.minAmount,
    toPrice = filter.maxAmount,
    fromDate = filter.startDate,
    toDate = filter.endDate,
    storeId = filter.store?.id?.toString(),
    storeName = filter.store?.name,
    deliveryMode = when {
        // Equal flags mean no restriction: true/true and false/false both give null, while
        // isIncludeNormal alone gives COLLECT.
        filter.isIncludeNormal == filter.isIncludeOther -> null
        filter.isIncludeNormal -> FulfillmentType.COLLECT
        else -> FulfillmentType.DELIVERY
    },
    amountType = filter.amountType
)
