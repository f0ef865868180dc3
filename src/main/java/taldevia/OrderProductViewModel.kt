/*
 * Holds one product line of an order detail for display, including price, VAT, weight, colour and
 * image data.
 */
package taldevia

/**
 * Only the three colour fields are var, so colour details can be changed after mapping; equality
 * compares all twenty fields.
 */
data class OrderProductViewModel(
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
    val imageUrl: String
)
