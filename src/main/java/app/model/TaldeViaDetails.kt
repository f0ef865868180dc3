/*
 * Immutable holder for one TaldeViaDetails record, covering store, customer, totals, status,
 * payment, addresses and its product lines. Every field is nullable, so consumers must handle
 * absent values, and listProducts may also contain null entries.
 */
package app.model

data class TaldeViaDetails(
    val id: String?,
    val storeName: String?,
    val customer: String?,
    val totalPriceIncludingVAT: Double?,
    val totalPriceExcludingVAT: Double?,
    val totalAvoir: Double?,
    val totalRegle: Double?,
    val statusCode: Int?,
    val paymentMethod: String?,
    val subTotalPriceExcludingVAT: Double?,
    val totalWeight: String?,
    val productCount: Int?,
    val invoiceAddress: String?,
    val date: String?,
    val comment: String?,
    val statusLabel: String?,
    val statusRawLabel: String?,
    val storeId: Int?,
    val storeAddress: String?,
    val currencyCode: String?,
    val listProducts: List<TaldeViaDetailsProduct?>?,
    val invoiceID: Int?
)
