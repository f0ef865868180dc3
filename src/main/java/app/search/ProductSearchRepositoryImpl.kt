/*
 * Answers suggestion requests by passing the keyword to ProductApi.getBrands and returning its
 * Single<List<Product>> unchanged.
 */
package app.search

import app.api.ProductApi
import app.model.Product
import app.options.SuggestionApi
import io.reactivex.Single

/**
 * Repository implementation for [SuggestionApi]
 */
class ProductSearchRepositoryImpl(
    private val productSource: ProductApi
) : SuggestionApi {

    override fun getSuggestions(keyword: String): Single<List<Product>> =
        productSource.getBrands(keyword)
}
