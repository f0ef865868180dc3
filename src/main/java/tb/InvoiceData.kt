/*
 * A flat invoice record and its mapper, which copies the domain Invoice field by field.
 */
package tb

import app.model.Invoice
import java.util.Date

/** An invoice as the lists show and select it: its document id, its number, store, date and amounts. */
data class InvoiceData(
    val id: Int,
    val documentId: Int,
    val storeName: String,
    val date: Date,
    val priceHT: Double,
    val priceTTC: Double
)

object InvoiceMapper {
    /**
     * documentId is filled from docNumber; every other field keeps its name.
     */
    fun convert(invoice: Invoice) =
        InvoiceData(invoice.id, invoice.docNumber, invoice.storeName, invoice.date, invoice.priceHT, invoice.priceTTC)
}
