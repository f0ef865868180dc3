/*
 * Shows a cart price breakdown on a SpecialOfferView and keeps the last summary so a later call
 * can fill the eco-fee fields from it. showPriceSummary must run before bindSummaryFields, which
 * reads the stored value; clearPriceSummary blanks the same four fields that bindSummaryFields
 * sets.
 */
package com.torleria.presenter.cart.detail

import app.cart.view.SpecialOfferView
import com.torleria.presenter.BasePresenter
import com.torleria.view.os.formatEuroPriceFloat
import app.cart.mapping.CartPriceSummaryViewModel

/**
 * A [BasePresenter] for the cart price summary.
 */
class CartPriceSummaryPresenter : BasePresenter<SpecialOfferView>() {

    /**
     * Set only by showPriceSummary; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cartPriceSummary: CartPriceSummaryViewModel

    fun showPriceSummary(cartPriceSummary: CartPriceSummaryViewModel, clearOffer: Boolean) {
        view?.setEnabled(true)

        // Update stored cart summary
        this.cartPriceSummary = cartPriceSummary

        // Update view
        if (cartPriceSummary.isCartEmpty) {
            // For an empty cart only the selection flag changes, so the other fields keep whatever
            // they showed before.
            view?.showOfferSelected(false)
        } else {
            view?.showOfferSelected(true)
            view?.showPromoCode(cartPriceSummary.priceWithoutVAT)
            // Optional amounts pass null when their flag is false, e.g. hasDiscount false sends
            // null instead of discountAmount.
            view?.showOfferPrice(if (cartPriceSummary.hasDiscount) cartPriceSummary.discountAmount else null)
            view?.showOfferLink(if (cartPriceSummary.hasEcoPart) cartPriceSummary.totalEcoPart else null)
            view?.showOfferLabel(cartPriceSummary.totalPriceWithoutVAT)
            view?.showOfferCode(if (cartPriceSummary.hasDelivery) cartPriceSummary.totalDeliveryVAT else null)
            view?.showCouponError(if (cartPriceSummary.hasEmployeeDiscount) cartPriceSummary.totalEmployeeDiscount else null)
            // clearOffer replaces the stored specialOffer with null on screen without changing the
            // saved summary.
            if (clearOffer) {
                view?.showOffer(null)
            } else {
                view?.showOffer(cartPriceSummary.specialOffer)
            }
            view?.showOfferDescription(cartPriceSummary.totalTaxes)
            view?.showOfferDate(cartPriceSummary.totalPrice)
        }

        view?.setEnabled(false)
    }

    fun bindSummaryFields() {
        // Update views
        if (cartPriceSummary.hasEcoDEEE) {
            view?.showOfferBadge(cartPriceSummary.totalEcoDEEE)
        } else {
            view?.showOfferBadge(null)
        }
        if (cartPriceSummary.hasEcoMob) {
            view?.showOfferImage(cartPriceSummary.ecoMobAmount)
        } else {
            view?.showOfferImage(null)
        }
        if (cartPriceSummary.hasEcoPMCB) {
            view?.showOfferNote(cartPriceSummary.totalEcoPMCB)
        } else {
            view?.showOfferNote(null)
        }
        if (cartPriceSummary.hasEcoOthers) {
            // Only this field is formatted here with formatEuroPriceFloat; the other three pass
            // the raw value.
            view?.showOfferTitle(formatEuroPriceFloat(cartPriceSummary.totalEcoOthers))
        } else {
            view?.showOfferTitle(null)
        }
    }

    fun clearPriceSummary() {
        view?.showOfferTitle(null)
        view?.showOfferNote(null)
        view?.showOfferImage(null)
        view?.showOfferBadge(null)
    }
}
