/*
 * Describes one order line with pricing, VAT, labels, weight and quantity; the color fields and
 * imageUrl are var, so they can be reassigned after construction, and imageUrl starts empty.
 */
package app.model

data class OrderProduct(
    val id: Int,
    val productId: Int,
    val linkProductId: String?,
    val unitPrice: Double,
    val totalVat: Double,
    val type: Int,
    val label: String,
    val labelLong: String,
    val labelShort: String,
    val description: String,
    val unitLabel: String,
    val weight: Double,
    val vatCode: Int,
    val refTax: String?,
    val outOfOffer: Boolean,
    val quantity: Int,
    var codeColor: String?,
    var colorName: String?,
    var codeHexa: String?,
    var imageUrl: String = ""
)
