package com.torleria.domain.interactor.home.impl

import app.api.ProductApi
import app.model.NamedProductBlade
import app.model.Product
import io.reactivex.Single
import home.GetStoreProduct

/**
 * Each property calls its source method again on every access, so no result is cached here.
 */
class ProductRepository (private val productSource: ProductApi) : GetStoreProduct {

    override val products: Single<MutableList<Product>?>
        get() = productSource.getCategories()
    override val productInfo: Single<NamedProductBlade?>
        get() = productSource.getFilters()
    override val featuredProducts: Single<MutableList<Product>?>
        get() = productSource.getFeaturedProducts()
}
