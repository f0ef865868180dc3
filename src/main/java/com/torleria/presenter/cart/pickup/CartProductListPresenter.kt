/*
 * Passes a ready-built list of pickup products to the offer list view without loading or changing
 * it.
 */
package com.torleria.presenter.cart.pickup

import app.cart.pickup.CartPickupProductViewModel
import app.cart.view.SpecialOfferListView
import com.torleria.presenter.BasePresenter

class CartProductListPresenter : BasePresenter<SpecialOfferListView>() {

    /**
     * Sets the enabled flag true, shows the list, then sets it false, all in one synchronous call.
     */
    fun showProducts(productList: List<CartPickupProductViewModel>) {
        view?.setEnabled(true)
        view?.showOffers(productList)
        view?.setEnabled(false)
    }
}
