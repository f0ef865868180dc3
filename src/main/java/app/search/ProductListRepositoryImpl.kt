/*
 * Routes product list requests from the options types to ProductApi searches. getProducts and
 * getProductCount accept only PairOptions and return a failed Single for any other type.
 * getProductsByCategory takes DomainOptions and queries by domainId.
 */
package app.search

import app.api.ProductApi as ProductSourceApi
import app.model.ProductListState
import app.options.BaseOptions
import app.options.DomainOptions
import app.options.PairOptions
import app.options.ProductApi as ProductListApi
import io.reactivex.Single

/**
 * Repository implementation to handle product list requests
 */
class ProductListRepositoryImpl(
    private val productSource: ProductSourceApi
) : ProductListApi {

    override fun getProducts(input: BaseOptions, page: Int): Single<ProductListState> {
        // The null checks smart-cast scope and headers, so they can be passed as filters and sort.
        // A PairOptions missing either falls back to the plain search below.
        val headers = input.headers
        val scope = input.scope
        // Branch order matters: the filtered check must come first, because the next branch
        // matches every PairOptions.
        return if (input is PairOptions && scope != null && headers != null) {
            productSource.searchWithFilters(
                input.firstValue,
                input.secondValue,
                input.code,
                input.compact,
                input.strict,
                input.verbose,
                headers,
                scope,
                input.minimum,
                input.maximum,
                page
            )
        } else if (input is PairOptions) {
            // This search drops strict, headers, minimum and maximum.
            productSource.searchItems(
                input.firstValue,
                input.secondValue,
                input.code,
                input.compact,
                page
            )
        } else {
            // Errors are returned inside the Single rather than thrown, so callers handle them
            // through onError.
            Single.error(IllegalArgumentException("wrong type if ProductListRequest"))
        }
    }

    override fun getProductsByCategory(input: DomainOptions, page: Int): Single<ProductListState> {
        // Headers and scope are passed as they are, without the null checks getProducts applies.
        // The two nulls fill the two arguments before page.
        return productSource.getProducts(
            input.domainId,
            input.verbose,
            input.strict,
            input.headers,
            input.scope,
            input.compact,
            null,
            null,
            page
        )
    }

    override fun getProductCount(input: BaseOptions): Single<ProductListState> {
        return if (input is PairOptions) {
            // The count reuses the plain item search with -1 in the page position. Scope, headers
            // and the price bounds play no part.
            productSource.searchItems(
                input.firstValue,
                input.secondValue,
                input.code,
                input.compact,
                -1
            )
        } else {
            Single.error(IllegalArgumentException("wrong type if ProductListRequest"))
        }
    }
}
