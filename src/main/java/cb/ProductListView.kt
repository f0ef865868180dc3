/*
 * Display callbacks the list's owner drives; showSearchNoResults adds a suggestion that
 * showNoResults lacks.
 */
package cb

import com.torleria.view.BaseView
import com.torleria.viewmodel.search.SearchFilterViewModel

/**
 * A paged product list (search results, a category, a brand, an offer...), fed page by page by its
 * data source: the list or its no-result message, the result count, the filters and a product to
 * open.
 */
interface ProductListView : BaseView {
    fun setProductListVisible(display: Boolean)

    fun displayFilters(canDisplayFilters: Boolean)

    fun showSearchNoResults(keywords: String, suggestion: String)

    fun showNoResults(keywords: String)

    fun showResultCount(countProduct: Int)

    fun updateFilterCount(selectedFilterCount: Int)

    /**
     * Hands the view the whole filter set with the current sort, the online-only flag and the
     * product count to show beside them.
     */
    fun showFilters(filters: List<SearchFilterViewModel>, currentFilterSort: Int, onlyOnline: Boolean, productCount: Int)

    fun showProductDetail(productID: String)

    fun showError(localizedMessage: String)
}
