/*
 * Holds one estimate product line ready for display, with a precomputed total and an optional
 * availability.
 */
package app.estimates

data class EstimateProductViewModel(
    val id: Int,
    val label: String,
    val quantity: Int,
    val unitPrice: Double,
    val totalPrice: Double,
    val availability: ProductAvailability?,
    val imageUrl: String,
    val saleUnit: String,
)
