/*
 * A view contract: the rows come with the productId they belong to, and showServiceUnavailable
 * covers the failure path.
 */
package samecategory

import com.torleria.view.BaseView
import com.torleria.view.comparator.adapter.ComparatorDetailRow

/** A carousel of products shown as comparator rows (images, stock, prices), fed by the carousel presenters. */
interface ProductSameCategoryView : BaseView {
    fun showComparatorRows(rows: List<ComparatorDetailRow>, productId: String)

    fun showServiceUnavailable()
}
