/*
 * Holds a product id, label and quantity, plus a weight and image URL that may be null.
 */
package app.model

data class BundleComponent(
    val productId: Int,
    val label: String,
    val quantity: Int,
    val weight: Float?,
    val imageUrl: String?,
)
