/*
 * The screen contract the presenter reports to: lookup errors, a product not found, a selection, a
 * successful submit and closing.
 */
package app.comparator

import com.torleria.view.BaseView

/** The add-to-comparator-by-reference sheet, fed by AddProductToComparatorPresenter. */
interface ComparatorView : BaseView {
    fun showError(localizedMessage: String)
    fun showProductNotFound()
    fun onProductSelected(productId: String)
    fun onSubmitSuccess()
    fun onCloseRequested()
}
