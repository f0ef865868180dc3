/*
 * Paged source for MessageView screens. Its private loading and hasNextPage2 flags start false and
 * no code in this class changes them, so hasLoadMore and showEmptyViewWhenNoSearchResult report
 * false.
 */
package com.torleria.view.product.list

import java.util.concurrent.Executor
import app.message.view.MessageView
import app.product2.ProductListInput
import app.options.ProductApi

internal class ProductLoadPagedDataSource(
    loadInput: ProductListInput,
    uiThreadExecutor: Executor,
    searchProduct: ProductApi,
) : AbstractProductPagedDataSource<MessageView>(loadInput, uiThreadExecutor, searchProduct) {

    override val hasLoadMore: Boolean
        get() = loading

    override val showEmptyViewWhenNoSearchResult: Boolean
        get() = hasNextPage2

    override var canLoadMore: Boolean = false

    private var loading = false

    private var hasNextPage2 = false
}
