/*
 * Adapts the product search API to the ProductApi interface. It forwards the listing options and
 * page number to the remote search call, which returns a Single.
 */
package app.data

import app.api.ProductApi as ProductSearchApi

import app.model.ProductListState

import app.options.BaseOptions

import app.options.DomainOptions

import app.options.ProductApi

import io.reactivex.Single

class RemoteDataSource(
    private val source: ProductSearchApi
) : ProductApi {


    /**
     * Throws NullPointerException when input.headers is null. The other option fields are passed
     * through unchanged, in the order searchProducts expects.
     */
    override fun getProducts(
        input: BaseOptions,
        page: Int
    ): Single<ProductListState> = source.searchProducts(
        input.code,
        input.compact,
        input.headers!!,
        input.scope,
        page
    )

    override fun getProductsByCategory(
        input: DomainOptions,
        page: Int
    ): Single<ProductListState> {
        TODO()
    }

    override fun getProductCount(
        input: BaseOptions
    ): Single<ProductListState> {
        TODO()
    }
}
