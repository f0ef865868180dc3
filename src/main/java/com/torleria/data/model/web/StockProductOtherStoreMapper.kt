/*
 * Maps one other-store stock API record to ProductStockOtherStore, copying ids, pickup stock and
 * store label, and choosing the unit word from the pickup count.
 */
package com.torleria.data.model.web

import app.model.ProductStockOtherStore

object StockProductOtherStoreMapper {

    @JvmStatic
    fun toStockModel(stockProductOtherStore: StockProductOtherStoreAPI): ProductStockOtherStore {
        val id =               stockProductOtherStore.id
        val productId =        stockProductOtherStore.productId
        val storeId =          stockProductOtherStore.storeId
        val pickupStockCount = stockProductOtherStore.pickupStock

        // Unité au pluriel au-delà d'un article en stock
        val unit =             if (pickupStockCount > 1)
                                  // A missing plural yields an empty string rather than the
                                  // singular; counts of 0 or 1 take storageUnit, so 1 gives the
                                  // singular and 2 the plural.
                                  stockProductOtherStore.storageUnitPlural ?: ""
                               else stockProductOtherStore.storageUnit

        val shopName =         stockProductOtherStore.storeLabel

        return ProductStockOtherStore(
          id =               id,
          productId =        productId,
          storeId =          storeId,
          unit =             unit,
          stock =            pickupStockCount,
          label =            shopName
        )
    }
}
