/*
 * Supplies two product lists for the cart by forwarding to the product API without transforming
 * them.
 */
package com.torleria.domain.interactor.cart.impl

import app.api.ProductApi
import app.model.Product
import io.reactivex.Single
import repository.CartProductRepository

class GetCartProducts(
    private val productSource: ProductApi
): CartProductRepository {

    /**
     * Returns the API's featured products.
     */
    override fun getLastSeen(): Single<List<Product>> = productSource.getFeatured()


    /**
     * Returns the API's category products.
     */
    override fun getLastBought(): Single<List<Product>> = productSource.getCategories()


}
