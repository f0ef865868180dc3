/*
 * Pushes a CartHeaderViewModel into a CartPriceView in three variants that differ only in which
 * price call they make. Each variant is wrapped between setEnabled(true) and setEnabled(false),
 * and with no view attached every call is skipped.
 */
package com.torleria.presenter.cart.detail

import app.cart.view.CartPriceView
import com.torleria.presenter.BasePresenter
import com.torleria.viewmodel.cart.CartHeaderViewModel

/**
 * A [BasePresenter] for the cart header.
 */
class CartHeaderPresenter : BasePresenter<CartPriceView>() {

    fun showHeader(cartHeader: CartHeaderViewModel) {
        view?.setEnabled(true)

        view?.showCheckout(cartHeader.isEmployee)
        view?.showTax(cartHeader.totalPrice, cartHeader.itemCount)

        view?.setEnabled(false)
    }

    fun showHeaderAndRefresh(cartHeader: CartHeaderViewModel) {
        view?.setEnabled(true)

        view?.showCheckout(cartHeader.isEmployee)
        view?.showDiscount(cartHeader.totalPrice, cartHeader.itemCount)
        view?.showPriceLoading()

        view?.setEnabled(false)
    }

    fun showHeaderCompact(cartHeader: CartHeaderViewModel) {
        view?.setEnabled(true)

        view?.showCheckout(cartHeader.isEmployee)
        view?.showPrice(cartHeader.totalPrice, cartHeader.itemCount)

        view?.setEnabled(false)
    }

    fun refreshHeader(cartHeader: CartHeaderViewModel) {
        showHeaderCompact(cartHeader)
        // Reuses the compact variant, so showPriceLoading runs after setEnabled(false) rather than
        // inside the enabled span as in showHeaderAndRefresh.
        view?.showPriceLoading()
    }
}
