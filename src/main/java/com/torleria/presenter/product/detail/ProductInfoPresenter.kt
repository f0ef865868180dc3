package com.torleria.presenter.product.detail

import com.torleria.presenter.BasePresenter
import com.torleria.view.product.detail.view.ProductVariantView
import ui.productcolor.ProductColorUIModel

class ProductInfoPresenter() : BasePresenter<ProductVariantView>() {

    /**
     * The view is enabled only around showVariant and is left disabled afterwards. filename may be
     * null.
     */
    fun showProductDialog(productId: String, productName: String, filename: ProductColorUIModel?) {
        view?.setEnabled(true)
        view?.showVariant(productId, productName, filename)
        view?.setEnabled(false)
    }
}
