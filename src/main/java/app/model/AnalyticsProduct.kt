/*
 * Immutable product record; only id and name are required.
 */
package app.model

/**
 * Categories, variant, brand, price and quantity default to null.
 */
data class AnalyticsProduct(
    val id: String,
    val name: String,
    val category: String? = null,
    val categoryTwo: String? = null,
    val categoryThree: String? = null,
    val categoryFour: String? = null,
    val variant: String? = null,
    val brand: String? = null,
    val price: Double? = null,
    val quantity: Int? = null,
)
