/*
 * Presenter that passes an already built list of bundle components to its view, calling
 * setEnabled(true) before and setEnabled(false) after.
 */
package com.torleria.presenter.product.detail

import com.torleria.presenter.BasePresenter
import com.torleria.view.product.detail.view.ProductBundleView
import com.torleria.viewmodel.cart.BundleComponentViewModel

class ProductDetailBundlePresenter() : BasePresenter<ProductBundleView>() {


    fun showBundleComponents(bundleComponentList: List<BundleComponentViewModel>) {
        view?.setEnabled(true)

        view?.showBundleComponents(bundleComponentList)

        view?.setEnabled(false)
    }


}
