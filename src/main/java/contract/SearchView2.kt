/*
 * Drives the price slider: its two ends, an error text, and the chosen range handed back.
 */
package contract

import com.torleria.view.BaseView
import com.torleria.viewmodel.search.PriceRangeViewModel

/** The price filter's range slider, as PriceRangePresenter drives it. */
interface SearchView2 : BaseView {
    fun setMinValue(value: Float)
    fun setMaxValue(value: Float)
    fun showError(error: String)
    /** Hands the chosen range back to the filter panel. */
    fun returnPriceRange(priceRangeViewModel: PriceRangeViewModel)
}
