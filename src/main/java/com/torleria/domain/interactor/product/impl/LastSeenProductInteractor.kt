/*
 * Serves a product list state built from the product source's featured products, wrapped by
 * ProductListToDetailMapper with the total count set to the list size.
 */
package com.torleria.domain.interactor.product.impl

import app.model.ProductListState
import io.reactivex.Single
import app.api.ProductApi
import app.options.BaseOptions
import app.options.DefaultSearchParams
import app.options.DomainOptions
import app.options.ProductApi as ProductListUseCase

class LastSeenProductInteractor(private val productSource: ProductApi) : ProductListUseCase {
    override fun getProducts(input: BaseOptions, page: Int): Single<ProductListState> {
        // Input other than DefaultSearchParams gives a failed Single carrying
        // IllegalArgumentException rather than a throw, so subscribers receive it as an error; the
        // page argument is not used.
        return if (input is DefaultSearchParams) productSource.getFeatured()
            .map {
                ProductListToDetailMapper.createProductDetail(it)
            }
        else Single.error(IllegalArgumentException("input not type of LastSeenProductInput"))
    }

    override fun getProductsByCategory(
        input: DomainOptions,
        page: Int
    ): Single<ProductListState> = throw NotImplementedError()

    override fun getProductCount(input: BaseOptions): Single<ProductListState> =
        throw NotImplementedError()
}
