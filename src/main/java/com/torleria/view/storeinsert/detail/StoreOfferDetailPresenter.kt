/*
 * Presenter for the offer product list. It passes the request input, the UI thread executor and
 * the search source to the shared paged data source, and turns off the empty view for searches
 * that return no results.
 */
package com.torleria.view.storeinsert.detail

import app.message.view.MessageView
import app.network.legacy.SearchProductDataSource
import com.torleria.view.product.list.AbstractProductPagedDataSource
import app.product2.ProductListInput
import java.util.concurrent.Executor

class StoreOfferDetailPresenter(loadInput: ProductListInput,
                                uiThreadExecutor: Executor,
                                searchProduct: SearchProductDataSource
) : AbstractProductPagedDataSource<MessageView>(loadInput, uiThreadExecutor, searchProduct) {

    /**
     * No results leaves the empty view hidden.
     */
    override val showEmptyViewWhenNoSearchResult: Boolean = false

}
