/*
 * Product display data, where price unit, image URL and colour are nullable and every other field
 * is required.
 */
package app.viewmodel3

import app.model.ProductColor

data class ListProductViewModel(
    val id: String,
    val name: String,
    val quantity: Int,
    val domain: String,
    val priceHT: Double,
    val priceUnity: String?,
    val imageUrl: String?,
    val productColor: ProductColor?,
    val isAvailable: Boolean
)
