/*
 * Plugs product search into ProductCarouselPresenter: fetchProduct passes the id to getSuggestions
 * and returns that Single as it is, and the schedulers go to the base constructor.
 */
package com.torleria.presenter

import app.model.Product
import app.search.ProductSearchRepositoryImpl
import com.torleria.presenter.product.common.ProductCarouselPresenter
import io.reactivex.Single

class ProductSearchPresenter(
    schedulers: SchedulerProvider,
    private val searchProduct: ProductSearchRepositoryImpl
) : ProductCarouselPresenter(schedulers) {

    override fun fetchProduct(productId: String): Single<List<Product>> =
        searchProduct.getSuggestions(productId)
}
