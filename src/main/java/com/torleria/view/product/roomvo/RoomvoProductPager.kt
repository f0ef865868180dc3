package com.torleria.view.product.roomvo

import app.options.ProductApi
import app.product2.ProductListInput
import com.torleria.view.product.list.AbstractProductPagedDataSource
import java.util.concurrent.Executor

/**
 * Concrete `ProductPagedDataSource` class
 * providing specific results using RoomVo call
 *
 * @param loadInput The product list filters currently selected by user
 */
class RoomvoProductPager(
    loadInput: ProductListInput, uiThreadExecutor: Executor, searchProduct: ProductApi
) : AbstractProductPagedDataSource<RoomVoMarker>(loadInput, uiThreadExecutor, searchProduct) {

    /**
     * Always true for RoomVo results; the base data source decides what the empty state does.
     */
    override val showEmptyViewWhenNoSearchResult: Boolean get() = true
}
