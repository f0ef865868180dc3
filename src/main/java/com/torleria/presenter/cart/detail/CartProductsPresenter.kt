/*
 * Hands a list of cart product view models straight to a CartProductListView, between
 * setEnabled(true) and setEnabled(false).
 */
package com.torleria.presenter.cart.detail

import app.cart.view.CartProductListView
import com.torleria.presenter.BasePresenter
import com.torleria.viewmodel.cart.CartProductViewModel

/**
 * A [BasePresenter] for the cart products.
 */
class CartProductsPresenter : BasePresenter<CartProductListView>() {

    fun showProducts(productList: List<CartProductViewModel>) {
        view?.setEnabled(true)
        view?.showProducts(productList)
        view?.setEnabled(false)
    }
}
