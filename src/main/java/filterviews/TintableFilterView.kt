/*
 * Three states of the paint filter screen.
 */
package filterviews

import com.torleria.view.BaseView

/** The paint search's filter screen, driven by BradaZoPresenter. */
interface TintableFilterView : BaseView {
    /**
     * Each Pair holds a filter name with its values.
     */
    fun showFilters(filters: List<Pair<String, List<String>>>)

    fun showLoadError()

    fun showResultCount(count: Int)
}
