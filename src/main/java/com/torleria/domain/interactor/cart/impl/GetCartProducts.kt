package com.torleria.domain.interactor.cart.impl

import app.api.ProductApi
import app.model.Product
import io.reactivex.k0_2
import repository.CartProductRepository

/**
 * Both methods only delegate; each stream comes from the product source as is.
 */
class GetCartProducts(
    private val productSource: ProductApi
): CartProductRepository {

    override fun getCartProducts(): k0_2<List<Product>> = productSource.getFeatured()


    override fun getAvailableProducts(): k0_2<List<Product>> = productSource.getCategories()


}
