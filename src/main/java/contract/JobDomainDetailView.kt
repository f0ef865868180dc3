/*
 * Five calls that a presenter makes while walking the job domain's category tree down and back up.
 */
package contract

import com.torleria.view.BaseView
import com.torleria.viewmodel.home.RangeViewModel

/**
 * The job domain's category tree as its presenter walks it: a level's ranges, its title and colour, a range's
 * products, and the screen's close once back above the domain.
 */
interface JobDomainDetailView : BaseView {
    fun showNodes(items: List<RangeViewModel>)

    fun setTitle(node: String)

    fun setColor(color: Int)

    /**
     * Shows one range's own page, given the range itself rather than its children.
     */
    fun renderNode(current: RangeViewModel)

    fun close()
}
