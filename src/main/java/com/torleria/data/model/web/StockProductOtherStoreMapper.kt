package com.torleria.data.model.web

import app.model.ProductStockOtherStore

object StockProductOtherStoreMapper {

    @JvmStatic
    fun toStockModel(stockProductOtherStore: StockProductOtherStoreAPI): ProductStockOtherStore {
        val id =               stockProductOtherStore.idValue
        val productId =        stockProductOtherStore.productIdValue
        val storeId =          stockProductOtherStore.storeIdValue
        val pickupStockCount = stockProductOtherStore.pickupStockValue

        // Unité au pluriel au-delà d'un article en stock
        val unit =             if (pickupStockCount > 1)
                                  // With no plural form the unit becomes an empty string rather
                                  // than the singular; counts of 0 or 1 always use the singular.
                                  stockProductOtherStore.storageUnitPluralValue ?: ""
                               else stockProductOtherStore.storageUnitValue

        val shopName =         stockProductOtherStore.storeLabelValue

        return ProductStockOtherStore(
          id =               id,
          productId =        productId,
          storeId =          storeId,
          storageUnit =      unit,
          pickupStockCount = pickupStockCount,
          shopName =         shopName
        )
    }
}
