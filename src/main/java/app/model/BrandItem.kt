/*
 * Holds one brand entry; image, description and code may be null.
 */
package app.model

data class BrandItem(
    val name: String,
    val imageUrl: String?,
    val description: String?,
    val isClickable: Boolean,
    val brandCode: String?
)
