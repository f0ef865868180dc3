/*
 * Runs the paged product search for tint filtering. The abstract paged source calls search with
 * the current input and a page number. The four tint choices and any extra filters become request
 * headers, and the API result goes to callback or error. An empty result does not show the empty
 * view.
 */
package com.torleria.view.tintable

import android.annotation.SuppressLint
import app.model.ProductListState
import app.model.ProductSortOrderMapper
import app.options.DefaultOptions
import app.options.ProductApi
import app.product2.ProductListInput
import app.product2.TintFilterViewModel
import app.search2.SearchFilterMapper
import com.torleria.presenter.logSubscribe
import com.torleria.view.product.list.AbstractProductPagedDataSource
import java.util.concurrent.Executor

class SearchTintPagedDataSource(
    input: ProductListInput,
    uiThreadExecutor: Executor,
    searchProduct: ProductApi
) : AbstractProductPagedDataSource<TintableView>(input, uiThreadExecutor, searchProduct)
{
    @SuppressLint("CheckResult")
    override fun search(input: ProductListInput, nextPage: Int, callback: (ProductListState) -> Unit, error: (error: Throwable) -> Unit)
    {
        // Only TintFilterViewModel input sends a request. Any other input returns without calling
        // either callback or error.
        if (input is TintFilterViewModel)
        {
            // Reads indices 0 to 3, so tintFilters must hold at least four entries or indexing
            // throws.
            val filters = SearchFilterMapper.createFilterPairs(
                input.tintFilters[0],
                input.tintFilters[1],
                input.tintFilters[2],
                input.tintFilters[3]
            )
            if (!input.filters.isNullOrEmpty())
            {
                // Extra filters are appended after the chosen tint pairs, so the list returned by
                // createFilterPairs must be mutable.
                filters.addAll(SearchFilterMapper.toFilterList(input.filters))
            }
            // The sort scope is null whenever sort is null.
            val sort = input.sort?.let { ProductSortOrderMapper.fromValue(input.sort) }

            // Filters go in headers, the sort in scope and the promotion-only flag in compact,
            // while nextPage is passed to getProducts alongside the options.
            val options = DefaultOptions(
                headers = filters,
                scope = sort,
                compact = input.isPromotionOnly
            )
          
            // Logs failures before handing them to the error callback
            searchProduct.getProducts(options, nextPage)
                .logSubscribe(callback, error)
        }
    }

    /**
     * Fixed to false for this tint search, whatever the base class would otherwise use.
     */
    override val showEmptyViewWhenNoSearchResult: Boolean
        get() = false

}
