/*
 * Product line record whose fields are all nullable.
 */
package app.model

data class TaldeViaDetailsProduct(
    val productId: Int?,
    val totalPriceExcludingVAT: Double?,
    val unitPrice: Double?,
    val totalVAT: Double?,
    val label: String?,
    val id: Int?,
    val quantity: Int?,
    var productImage: String? = null
)
