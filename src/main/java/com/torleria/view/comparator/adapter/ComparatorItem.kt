/*
 * Row models that ComparatorAdapter renders, each subtype mapping to one cell type and cell view.
 * Data-class equality drives the content diffing, and the LinkedHashMaps keep product column
 * order.
 */
package com.torleria.view.comparator.adapter

import app.model.ComparableAttribute
import app.product2.ProductDetailStockViewModelLight
import app.product2.ProductDetailViewModel

sealed class ComparatorItem {
    data class RowImages(val imagesMap: LinkedHashMap<String, String>) : ComparatorItem()
    data class RowPriceDetails(
        val detailsMap: LinkedHashMap<String, ProductDetailViewModel>
    ) : ComparatorItem()
    data class RowStocks(
        val stockList: List<ProductDetailStockViewModelLight>
    ) : ComparatorItem()
    data class RowAttributesTitle(
        val productCount: Int
    ) : ComparatorItem()
    data class RowAttribute(
        val attribute: ComparableAttribute
    ) : ComparatorItem()
}
