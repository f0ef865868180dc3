/*
 * Declares the four ways a keyword search can be resolved. Each call carries what that destination
 * needs to display, and both range destinations also take a colour.
 */
package views

import com.torleria.view.BaseView
import com.torleria.viewmodel.home.JobDomainViewModel
import com.torleria.viewmodel.home.RangeViewModel

/** Where a searched keyword leads, as CatalogPresenter finds it: a job domain, a range's landing, a range's products or the keyword's results. */
interface CatalogView : BaseView {
    fun showJobDomain(domain: JobDomainViewModel)
    fun showRange(label: String, range: RangeViewModel, color: Int)
    fun showSubRange(rangeId: String, label: String, color: Int)
    fun showKeywordSearch(keyword: String)
}
