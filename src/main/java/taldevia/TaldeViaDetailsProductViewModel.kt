/*
 * Holds one product line of a TaldeVia detail, with all eight fields nullable and copied
 * unchanged.
 */
package taldevia

data class TaldeViaDetailsProductViewModel(
    val productId: Int?,
    val totalPriceExcludingVAT: Double?,
    val unitPrice: Double?,
    val totalVAT: Double?,
    val label: String?,
    val id: Int?,
    val quantity: Int?,
    val productImage: String?
)
