/*
 * A paged product data source for keyword search that relies on its base class for loading and
 * paging, and only turns on the empty-results view.
 */
package com.torleria.view.search

import com.torleria.view.product.list.AbstractProductPagedDataSource
import contract.SearchProductView
import app.options.ProductApi
import app.product2.ProductListInput
import java.util.concurrent.Executor

class SearchProductPresenter : AbstractProductPagedDataSource<SearchProductView> {

    constructor(input: ProductListInput, uiThreadExecutor: Executor, searchProduct: ProductApi) : super(input, uiThreadExecutor, searchProduct)

    /**
     * A search that returns no products shows the empty view.
     */
    override val showEmptyViewWhenNoSearchResult = true
}
