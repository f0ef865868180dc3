/*
 * Sealed row models keyed by String in LinkedHashMaps, so entries keep their insertion order.
 * RowImages may hold a null map.
 */
package com.torleria.view.comparator.adapter

import com.torleria.presenter.product.common.ProductDetailCarouselViewModel
import com.torleria.presenter.product.common.ProductImages
import app.product2.StoreProductViewModel

sealed class ComparatorDetailRow {
    data class RowDetail(
        val detailsMap: LinkedHashMap<String, ProductDetailCarouselViewModel>
    ) : ComparatorDetailRow()

    data class RowPriceDetails(
        val detailsPriceMap: LinkedHashMap<String, StoreProductViewModel>
    ) : ComparatorDetailRow()

    data class RowImages(
        val imagesMap: LinkedHashMap<String, ProductImages>?
    ) : ComparatorDetailRow()
}
