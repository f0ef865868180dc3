/*
 * Holds a product row's quantity, priceHT and availability, while priceUnity, imageUrl and
 * productColor may be null.
 */
package app.model

data class ListProduct(
    val id: String,
    val name: String,
    val domain: String,
    val quantity: Int,
    val priceHT: Double,
    val priceUnity: String?,
    val imageUrl: String?,
    val productColor: ProductColor?,
    val isAvailable: Boolean,
)
