/*
 * Holds the display copy of one TaldeVia detail record. Every field is nullable, so a value
 * missing from the source stays null, and the products come as view models built by the mapper.
 */
package taldevia

/**
 * As a data class, its equality, hashCode and copy cover all twenty-two properties.
 */
data class TaldeViaDetailViewModel(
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
    val listProducts: List<TaldeViaDetailsProductViewModel>?,
    val invoiceID: Int?
)
