/*
 * Holds one cart as immutable values: store identity, item counts, weight, price and VAT totals as
 * Float, an optional SpecialOffer and two CartProduct lists. No code here derives or checks these
 * totals, so they stay exactly as constructed.
 */
package app.model

/**
 * Equality, hashCode and copy use every constructor field, so carts differing only in one Float
 * total compare unequal.
 */
data class Cart(
        val id: Int,
        val storeId: String,
        val storeName: String,
        val productCount: Int,
        val articleCount: Int,
        val totalWeight: Float,
        val subTotalPriceWithoutVAT: Float,
        val totalEcoDEEE: Float,
        val totalEcoMobs: Float,
        val discountPriceWithoutVAT: Float,
        val totalPriceWithoutVAT: Float,
        val totalVAT: Float,
        val totalPrice: Float,
        val deliveryVAT: Float,
        val discountVAT: Float,
        val subTotalVATReduced: Float,
        val subTotalVATStandard: Float,
        val totalVATReduced: Float,
        val totalVATStandard: Float,
        val deliveryPriceWithoutVAT: Float,
        val specialOffer: SpecialOffer?,
        val unavailablePickupProductsCount: Int,
        val unavailableDeliveryProductsCount: Int,
        val productList: List<CartProduct>,
        val employeeTotalDiscount: Float,
        val isEmployee: Boolean,
        val totalEcoPart: Float,
        val totalEcoABJ: Float,
        val totalEcoAut: Float,
        val totalPMCB: Float,
        val asideProductList: List<CartProduct>,
        val isAvailableVL: Boolean
)
