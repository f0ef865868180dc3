/*
 * Links a brand id to an optional image URL and brand code.
 */
package app.model

data class BrandImage(
    val idBrand: String,
    val imageUrl: String?,
    val brandCode: String?
)
