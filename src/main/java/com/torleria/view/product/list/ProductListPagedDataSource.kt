/*
 * Loads one page of products for a domain filter input. It maps the input's fields into
 * DomainOptions and calls getProductsByCategory on the inherited ProductApi. Results go to
 * callback and failures go to error. The subscription is not kept, so a request cannot be
 * cancelled from this class.
 */
package com.torleria.view.product.list

import android.annotation.SuppressLint
import cb.ProductListView
import java.util.concurrent.Executor
import app.model.ProductListState
import app.model.ProductSortOrderMapper
import app.search2.SearchFilterMapper
import app.options.FilterFlag
import app.product2.DomainSearchFilterViewModel
import app.product2.ProductListInput
import app.options.DomainOptions
import app.options.ProductApi

class ProductListPagedDataSource(
    input: ProductListInput,
    uiThreadExecutor: Executor,
    searchProduct: ProductApi,
) : AbstractProductPagedDataSource<ProductListView>(input, uiThreadExecutor, searchProduct) {

    override val showEmptyViewWhenNoSearchResult: Boolean
        get() = false

    /**
     * The result of subscribe is dropped, and this suppression silences the lint check for that.
     */
    @SuppressLint("CheckResult")
    override fun search(
        input: ProductListInput,
        page: Int,
        callback: (productListState: ProductListState) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Other kinds of input are not loaded by this source.
        if (input is DomainSearchFilterViewModel) {
            // Null filters stay null rather than being mapped, and a null sort gives no sort
            // order.
            searchProduct.getProductsByCategory(
                DomainOptions(
                    input.domainId,
                    input.filters?.let { SearchFilterMapper.toFilterList(it) },
                    input.sort?.let { ProductSortOrderMapper.fromValue(it) },
                    input.typeId ?: FilterFlag.ALL.flag,
                    input.isPromotionOnly,
                    input.isInStockOnly,
                    input.isAvailableOnly,
                    input.minPrice,
                    input.maxPrice,
                ), page
            ).subscribe(
                { callback(it) },
                { error(it) },
            )
        }
    }
}
