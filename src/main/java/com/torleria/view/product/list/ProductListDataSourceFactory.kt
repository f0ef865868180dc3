/*
 * Builds paged product data sources for the Paging library. Each create call asks provideInput for
 * the current input, builds a source from it, attaches the shared view and records the source in
 * dataSource. When the Paging library invalidates a source, its callback calls detach on that same
 * source.
 */
package com.torleria.view.product.list

import androidx.paging.DataSource
import cb.ProductListView
import app.search2.SearchProductViewModel
import app.product2.ProductListInput

internal class ProductListDataSourceFactory<V : ProductListView>(
    private val view: V,
    private val provideInput: () -> ProductListInput,
    private val providePagedDataSource: (ProductListInput) -> AbstractProductPagedDataSource<V>,
) : DataSource.Factory<Int, SearchProductViewModel>() {

    /**
     * Holds the source from the latest create call, and stays null until the first call.
     */
    var dataSource: AbstractProductPagedDataSource<V>? = null

    override fun create(): DataSource<Int, SearchProductViewModel> {
        val newDataSource = providePagedDataSource(provideInput())
        newDataSource.attach(view)
        newDataSource.addInvalidatedCallback(
            InvalidationCallback(
                newDataSource
            )
        )
        dataSource = newDataSource
        return newDataSource
    }

    private class InvalidationCallback(private val dataSource: AbstractProductPagedDataSource<*>) :
        DataSource.InvalidatedCallback {
        override fun onInvalidated() {
            dataSource.detach()
        }
    }
}
