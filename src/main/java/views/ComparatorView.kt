/*
 * Declares what the comparison screen can show: a filled or empty comparison, errors for listed
 * products and their clearing, a partial-load notice and a confirmation that a product was added.
 */
package views

import com.torleria.view.BaseView
import com.torleria.view.comparator.adapter.ComparatorItem

/** The comparison screen, fed by ComparatorPresenter. */
interface ComparatorView : BaseView {
    fun showComparison(items: List<ComparatorItem>)
    fun showEmptyComparison()
    fun showErrors(productIds: List<String>)
    fun clearErrors()
    fun showPartialLoadError()
    fun showProductAdded()
}
