/*
 * Holds a reduced set of product fields, where brand and variants may be null and only roomvoType
 * can be reassigned.
 */
package app.model

data class ProductDetailLite(
    val id: String,
    val categoryId: String,
    val name: String,
    val priceHT: Double,
    val brandId: String?,
    val variant: List<Variant>?,
    var roomvoType: SurfaceType
)
