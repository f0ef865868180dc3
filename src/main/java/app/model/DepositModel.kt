/*
 * Product id, label, quantity, weight and price are all required; only imageUrl may be null.
 */
package app.model

data class DepositModel(
    val productId: Int,
    val label: String,
    val quantity: Int,
    val weight: Float,
    val price: Float,
    val imageUrl: String?
)
