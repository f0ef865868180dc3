/*
 * Serves ProductApi product listings through SearchApi by passing the name, headers, scope,
 * compact flag and page number of a NamedOptions input to one search call.
 */
package app.network.legacy

import app.api.SearchApi
import app.model.ProductListState
import app.options.BaseOptions
import app.options.DomainOptions
import app.options.NamedOptions
import app.options.ProductApi
import io.reactivex.Single

class SearchProductDataSource(private val source: SearchApi): ProductApi {
    override fun getProducts(input: BaseOptions, pageNb: Int): Single<ProductListState> {
        // Only NamedOptions carries a search name. Any other BaseOptions subtype, or a null name,
        // returns an errored Single instead of throwing, so subscribers get the failure in
        // onError.
        return when (input) {
            is NamedOptions -> {
                if (input.name != null) {
                    source.searchWithOptions(
                        input.name,
                        input.headers,
                        input.scope,
                        input.compact,
                        pageNb
                    ) as Single<ProductListState>
                } else {
                    Single.error(IllegalArgumentException("storeId or offerId is null"))
                }
            }

            else -> Single.error(IllegalArgumentException("storeId or offerId is null"))
        }
    }

    override fun getProductsByCategory(input: DomainOptions, pageNb: Int): Single<ProductListState> {
        TODO()
    }

    override fun getProductCount(input: BaseOptions): Single<ProductListState> {
        TODO()
    }

}
