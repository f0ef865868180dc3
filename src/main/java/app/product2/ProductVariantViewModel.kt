package app.product2

/**
 * One variant option. Every field is non-null, so stock and strategy values must exist before
 * construction.
 */
data class ProductVariantViewModel(
    val name: String,
    val productID: String,
    val value: String,
    val productStrategy: List<Int>,
    val deliveryStock: String,
    val stock: Int
)
