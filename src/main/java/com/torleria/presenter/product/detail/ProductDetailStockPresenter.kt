/*
 * Turns a stock view model's flags into paired in-store and delivery calls on the attached view,
 * with showStock wrapping that work in setEnabled toggles.
 */
package com.torleria.presenter.product.detail

import com.torleria.presenter.BasePresenter
import com.torleria.view.product.detail.view.ProductVariantListView
import app.product2.ProductDetailStockViewModel

class ProductDetailStockPresenter: BasePresenter<ProductVariantListView>() {
    private fun applyStock(productDetailStock: ProductDetailStockViewModel) {
        // Branch order matters: the combined case must come first, and isOnlyBuyableInStore is
        // checked only when both other flags are false; if all three are false, nothing is shown.
        when {
            productDetailStock.isBuyableInStore && productDetailStock.isDeliverable -> {
                view?.showBuyableInStore(productDetailStock)
                view?.showDeliverable(productDetailStock)
            }
            productDetailStock.isDeliverable -> {
                view?.showNotBuyableInStore(productDetailStock)
                view?.showDeliverable(productDetailStock)
            }
            productDetailStock.isBuyableInStore -> {
                view?.showBuyableInStore(productDetailStock)
                view?.showNotDeliverable(productDetailStock)
            }
            productDetailStock.isOnlyBuyableInStore -> {
                view?.showNotBuyableInStore(productDetailStock)
                view?.showNotDeliverable(productDetailStock)
            }
        }
    }

    fun showStock(productDetailStock: ProductDetailStockViewModel) {
        view?.setEnabled(true)
        applyStock(productDetailStock)
        // The view gets setEnabled(false) right after the synchronous updates, so setEnabled(true)
        // holds only while applyStock runs.
        view?.setEnabled(false)
    }
}
