/*
 * Turns store product view models into three comparator rows: images, stock details and prices, in
 * that order. Each row is a map keyed by product id in insertion order, so the columns line up
 * across rows. A repeated id keeps its first position but holds the later product's data.
 */
package com.torleria.presenter.product.common

import com.torleria.view.comparator.adapter.ComparatorDetailRow
import app.product2.StoreProductViewModel

fun toCarouselModels(products: List<StoreProductViewModel>): List<ComparatorDetailRow> {
    val imageRow = buildImageMap(products)
    val stockRow = buildStockInfoMap(products)
    // Price rows get an empty brand image instead of null
    val mapPrices = LinkedHashMap<String, StoreProductViewModel>()
    products.forEach {
        // copy leaves the source model untouched, so only the price row gets the empty brand image
        // while the image row keeps any null.
        mapPrices[it.id] = it.copy(brandImageUrl = it.brandImageUrl ?: "")
    }
    return listOf(
        imageRow,
        stockRow,
        ComparatorDetailRow.RowPriceDetails(mapPrices)
    )
}

private fun buildImageMap(
    productViewModels: List<StoreProductViewModel>
): ComparatorDetailRow.RowImages {
    val mapImg = LinkedHashMap<String, ProductImages>()
    productViewModels.forEach {
        mapImg[it.id] = ProductImages(
            it.id,
            it.name,
            it.imageUrl,
            it.brandImageUrl,
            it.isTintable
        )
    }
    return ComparatorDetailRow.RowImages(mapImg)
}

private fun buildStockInfoMap(
    productViewModels: List<StoreProductViewModel>
): ComparatorDetailRow.RowDetail {
    val mapStoreAndDelivery = LinkedHashMap<String, ProductDetailCarouselViewModel>()
    productViewModels.forEach {
        mapStoreAndDelivery[it.id] = ProductDetailCarouselViewModel(
            it.hasStock,
            it.isVariant,
            it.variantProducts
        )
    }
    return ComparatorDetailRow.RowDetail(mapStoreAndDelivery)
}
