/*
 * Wraps a plain product list in a ProductListState whose total count is the list size, with no
 * filters, the default sort, onlyOnline off and no applied filter.
 */
package com.torleria.domain.interactor.product.impl

import app.model.Product
import app.model.ProductListState
import app.model.ProductSortOrder

internal object ProductListToDetailMapper {
    fun createProductDetail(productList: List<Product>) = ProductListState(
        totalCount = productList.size,
        productList = productList,
        filterList = emptyList(),
        sort = ProductSortOrder.DEFAULT,
        onlyOnline = false,
        appliedFilter = null
    )
}
