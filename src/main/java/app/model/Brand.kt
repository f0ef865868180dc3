/*
 * Groups three brand item lists; only partners may be null.
 */
package app.model

data class Brand(
    val partners: List<BrandItem>?,
    val brands: List<BrandItem>,
    val promotedBrands: List<BrandItem>
)
