/*
 * Turns a cart's raw price totals into euro strings and display flags for the price summary, and
 * converts an optional special offer the same way through specialOfferToViewModel.
 */
package app.cart.mapping

import app.model.Cart
import app.model.SpecialOffer
import com.torleria.view.os.formatEuroPriceFloat
import com.torleria.viewmodel.cart.SpecialOfferViewModel

/**
 * Each has flag is true for any nonzero total, negative ones included, while hasEmployeeDiscount
 * follows cart.isEmployee rather than the discount amount. The employee discount is negated before
 * formatting, so 12.5 is passed on as -12.5. totalEcoOthers is the raw sum of totalEcoABJ and
 * totalEcoAut and is left as an unformatted Float.
 */
fun cartToPriceSummary(cart: Cart): CartPriceSummaryViewModel {
    return CartPriceSummaryViewModel(
        priceWithoutVAT = formatEuroPriceFloat(cart.subTotalPriceWithoutVAT),
        totalEcoDEEE = formatEuroPriceFloat(cart.totalEcoDEEE),
        ecoMobAmount = formatEuroPriceFloat(cart.totalEcoMobs),
        discountAmount = formatEuroPriceFloat(cart.discountPriceWithoutVAT),
        totalPriceWithoutVAT = formatEuroPriceFloat(cart.totalPriceWithoutVAT),
        totalDeliveryVAT = formatEuroPriceFloat(cart.deliveryPriceWithoutVAT),
        totalEmployeeDiscount = formatEuroPriceFloat(cart.employeeTotalDiscount*-1f),
        totalTaxes = formatEuroPriceFloat(cart.totalVAT),
        totalPrice = formatEuroPriceFloat(cart.totalPrice),
        hasEcoDEEE = cart.totalEcoDEEE != 0f,
        hasEcoMob = cart.totalEcoMobs != 0f,
        hasEcoOthers = cart.totalEcoABJ != 0f || cart.totalEcoAut != 0f,
        hasEcoPMCB = cart.totalPMCB != 0f,
        hasDiscount = cart.discountPriceWithoutVAT != 0f,
        hasDelivery = cart.deliveryPriceWithoutVAT != 0f,
        hasEmployeeDiscount = cart.isEmployee,
        hasEcoPart = cart.totalEcoPart != 0f,
        specialOffer = specialOfferToViewModel(cart.specialOffer),
        isCartEmpty = cart.articleCount == 0,
        totalEcoPart = formatEuroPriceFloat(cart.totalEcoPart),
        totalEcoPMCB = formatEuroPriceFloat(cart.totalPMCB),
        totalEcoOthers = cart.totalEcoABJ + cart.totalEcoAut
    )
}

fun specialOfferToViewModel(offer: SpecialOffer?): SpecialOfferViewModel? {
    // No offer gives no view model, so the summary's specialOffer stays null.
    if (offer == null) {
        return null
    }
    return SpecialOfferViewModel(
        totalDiscountLabel = offer.title,
        totalDiscountValue = formatEuroPriceFloat(offer.discountAmount),
        totalPriceIncludingVAT = formatEuroPriceFloat(offer.totalAmountIncludeProduct),
        totalPriceExcludingVAT = formatEuroPriceFloat(offer.totalAmountExcludeProduct),
        eligiblePayMode = offer.eligiblePayMode,
        paymentUnavailableSelectedMessage = offer.paymentUnavailableSelectedMessage
    )
}
