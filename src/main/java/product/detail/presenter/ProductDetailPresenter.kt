/*
 * A presenter that forwards a product to its attached view.
 */
package product.detail.presenter

import com.torleria.presenter.BasePresenter
import com.torleria.view.product.detail.view.ProductNavigationView
import ui.productcolor.ProductColorUIModel

/** The colour picker of a tinted product's sheet: its chart opens for the product; a chosen colour shows. */
class ProductDetailPresenter : BasePresenter<ProductNavigationView>() {

    /**
     * Opens the product first; the colour is shown only when one is passed, and nothing happens
     * while no view is attached.
     */
    fun showProduct(productId: String, productColor: ProductColorUIModel?) {
        view?.openUrl(productId)
        productColor?.let { view?.showColor(it) }
    }
}
