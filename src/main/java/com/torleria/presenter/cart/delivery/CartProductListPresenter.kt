/*
 * Passes a ready list of product view models to an ItemListView, setting the view enabled only
 * around the showItems call.
 */
package com.torleria.presenter.cart.delivery

import app.cart.mapping.CartDeliveryProductViewModel
import app.cart.view.ItemListView
import com.torleria.presenter.BasePresenter

class CartProductListPresenter() : BasePresenter<ItemListView>() {

    fun showProductList(productList: List<CartDeliveryProductViewModel>) {
        view?.setEnabled(true)
        view?.showItems(productList)
        view?.setEnabled(false)
    }
}
