/*
 * Holds the price summary as display-ready strings, plus the flags that decide which lines appear,
 * as filled by cartToPriceSummary.
 */
package app.cart.mapping

import com.torleria.viewmodel.cart.SpecialOfferViewModel

/**
 * Every amount is a preformatted string except totalEcoOthers, which stays a Float.
 */
data class CartPriceSummaryViewModel(
    val priceWithoutVAT: String,
    val totalEcoDEEE: String,
    val ecoMobAmount: String,
    val discountAmount: String,
    val totalPriceWithoutVAT: String,
    val totalDeliveryVAT: String,
    val totalEmployeeDiscount: String,
    val totalTaxes: String,
    val totalPrice: String,
    val hasEcoDEEE: Boolean,
    val hasEcoMob: Boolean,
    val hasDiscount: Boolean,
    val hasDelivery: Boolean,
    val hasEmployeeDiscount: Boolean,
    val specialOffer: SpecialOfferViewModel?,
    val isCartEmpty: Boolean,
    val totalEcoPart: String,
    val hasEcoPart: Boolean,
    val hasEcoPMCB: Boolean,
    val totalEcoPMCB: String,
    val hasEcoOthers: Boolean,
    val totalEcoOthers: Float
)
