package com.torleria.domain.interactor.product.impl

import app.model.Product
import app.model.ProductListState
import app.model.ProductSortOrder

internal object ProductListToDetailMapper {
    /**
     * totalCount is this list's size, so it counts only the items given here.
     */
    fun createProductDetail(productList: List<Product>) = ProductListState(
        totalCount = productList.size,
        products = productList,
        filters = emptyList(),
        order = ProductSortOrder.DEFAULT,
        myStore = false,
        category = null
    )
}
