/*
 * Exposes three product streams. Each is a property whose getter calls the product API again on
 * every read, so no Single is cached here.
 */
package com.torleria.domain.interactor.home.impl

import app.api.ProductApi
import app.model.NamedProductBlade
import app.model.Product
import io.reactivex.Single
import storeproduct.GetStoreProduct

class ProductRepository (private val productSource: ProductApi) : GetStoreProduct {

    override val products: Single<List<Product>>
        get() = productSource.getCategories()
    override val storeProductStatic: Single<NamedProductBlade>
        get() = productSource.getFilters()
    override val storeProductSeen: Single<List<Product>>
        get() = productSource.getFeatured()
}
