/*
 * Holds optional invoice search criteria; every field defaults to null, so callers set only the
 * filters they need.
 */
package app.model

import java.util.Date

data class InvoiceFilter(
    val invoiceNumber: String? = null, val fromPrice: Double? = null, val toPrice: Double? = null, val fromDate: Date? = null, val toDate: Date? = null,
    val storeId: String? = null, val storeName: String? = null, val deliveryMode: FulfillmentType? = null, val amountType: TaxMode? = null)
