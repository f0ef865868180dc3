/*
 * Holds one order's details as immutable values, including its store, customer, delivery, status,
 * price totals, addresses, product lines and tracking IDs.
 */
package taldevia

/**
 * Being a data class, its equality, hashCode, toString and copy are generated from every
 * constructor property. Two instances with the same fields, including equal products and trackID
 * lists, compare equal. The nullable fields may be absent, while statusRawLabel, invoiceAddress
 * and every price total must always be supplied.
 */
data class OrderDetailViewModel(
    val id: String,
    val storeId: Int,
    val storeName: String,
    val storeAddress: String,
    val customerName: String,
    val date: Long,
    val invoiceId: String?,
    val paymentMethod: String?,
    val deliveryMode: Int,
    val deliveryDate: String?,
    val deliveryRange: String?,
    val deliveryDateConfirm: String?,
    val deliveryRangeConfirm: String?,
    val deliveryDistance: Double?,
    val deliveryNbLaps: Int?,
    val statusCode: Int?,
    val statusLabel: String?,
    val statusRawLabel: String,
    // prices :
    val discountPriceExcludingVat: Double,
    val discountStandardVat: Double,
    val deliveryPriceExcludingVat: Double,
    val deliveryStandardVat: Double,
    val totalPriceExcludingVat: Double,
    val totalStandardVat: Double,
    val totalReducedVat: Double,
    val totalPriceIncludingVat: Double,
    val totalPriceProductInOfferExcludingVat: Double,
    val totalPriceProductOutOfOfferExcludingVat: Double,
    val subTotalPriceExcludingVat: Double,
    val subTotalStandardVat: Double,
    val subTotalReducedVat: Double,
    val totalEcoTaxes: Double,
    val totalEcoMobs: Double,
    val labelSpecialOffer: String?,
    val totalWeight: String?,

    val invoiceAddress: String,
    val deliveryAddress: String?,


    val products: List<OrderProductViewModel>,
    val eanUrl: String?,
    val comment: String?,
    val trackID: List<String>,
    val isUrbantz: Boolean,
    val isPool: Boolean
) {
}
