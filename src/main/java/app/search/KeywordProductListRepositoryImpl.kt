/*
 * Answers keyword product list requests by mapping an EnabledOptions onto
 * ProductApi.searchRoomvoProducts together with the requested page.
 */
package app.search

import app.api.ProductApi
import app.model.ProductListState
import app.options.BaseOptions
import app.options.DomainOptions
import app.options.EnabledOptions
import app.options.ProductApi as ProductListApi
import io.reactivex.Single

/**
 * Repository implementation to handle product list requests
 */
class KeywordProductListRepositoryImpl(
    private val productSource: ProductApi
) : ProductListApi {

    override fun getProducts(input: BaseOptions, page: Int): Single<ProductListState> {
        val headers = input.headers
        val scope = input.scope
        // The checks run on local copies, so the values passed below are the ones that were
        // tested. Any other options type, or a null in either value, goes to the error branch.
        return if (input is EnabledOptions && headers != null && scope != null) {
            // After the null checks, headers and scope are non-null. minimum and maximum are the
            // price bounds.
            productSource.searchRoomvoProducts(
                input.compact,
                input.code,
                input.strict,
                input.verbose,
                input.enabled,
                headers,
                scope,
                input.minimum,
                input.maximum,
                page
            )
        } else {
            // The failure travels inside the Single, so subscribers get it through onError and the
            // call itself does not throw.
            Single.error(IllegalArgumentException("wrong type if ProductListRequest"))
        }
    }

    override fun getProductsByCategory(input: DomainOptions, page: Int): Single<ProductListState> {
        TODO()
    }

    override fun getProductCount(input: BaseOptions): Single<ProductListState> {
        TODO()
    }
}
