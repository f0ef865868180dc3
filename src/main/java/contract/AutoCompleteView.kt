/*
 * The suggestions screen has two outputs: matching products and the suggestion response.
 */
package contract

import app.model.AutoCompleteResponse
import app.model.Product
import com.torleria.view.BaseView

/** The search suggestions screen, fed by AutoCompletePresenter. */
interface AutoCompleteView : BaseView {
    /**
     * The products list may be null.
     */
    fun showProducts(products: MutableList<Product>?)

    fun showAutoComplete(autoCompleteResponse: AutoCompleteResponse)
}
