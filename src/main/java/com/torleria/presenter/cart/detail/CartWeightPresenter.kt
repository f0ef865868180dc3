/*
 * Shows the cart weight text on a ProfileView, or calls hideKeyboard when the weight reads as
 * zero.
 */
package com.torleria.presenter.cart.detail

import app.cart.view.ProfileView
import com.torleria.presenter.BasePresenter
import app.cart.mapping.ProductWeight

/**
 * A [BasePresenter] for the cart weight.
 */
class CartWeightPresenter : BasePresenter<ProfileView>() {

    fun showWeight(cartWeight: ProductWeight) {
        view?.setEnabled(true)

        // Exact string match: only the text "0,00" counts as zero.
        if (cartWeight.weight != "0,00") {
            view?.showMessage(cartWeight.weight)
        } else {
            view?.hideKeyboard()
        }

        view?.setEnabled(false)
    }
}
