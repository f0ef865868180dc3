/*
 * Holds one estimate line; sale unit and image URL stay mutable, and the image URL has a default.
 */
package app.model

data class EstimateProduct(
    val id: Int,
    val label: String,
    val quantity: Int,
    val unitPrice: Double,
    val productEligibility: StockAvailability,
    var saleUnit: String,
    var imageUrl: String = ""
)
