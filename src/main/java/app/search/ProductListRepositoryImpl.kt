package app.search

import app.api.ProductApi
import app.model.ProductListState
import app.options.BaseOptions
import app.options.DomainOptions
import app.options.PairOptions
import app.options.ProductListApi
import io.reactivex.Single

/**
 * Repository implementation to handle product list requests
 */
class ProductListRepositoryImpl(
    private val productSource: ProductApi
) : ProductListApi {

    override fun getProducts(input: BaseOptions, page: Int): Single<ProductListState> {
        // The null checks smart-cast scope and headers2, so they can be passed as keys and scope.
        // A PairOptions missing either falls back to the plain search below.
        return if (input is PairOptions && input.scope != null && input.headers2 != null) {
            productSource.searchWithFilters(
                sceneId = input.firstValue,
                cropType = input.secondValue,
                languageCode = input.code,
                getRange = input.isCompact,
                showEverywhere = input.isStrict,
                filters = input.headers,
                keys = input.headers2,
                scope = input.scope,
                minPrice = input.minimum,
                maxPrice = input.maximum,
                page = page
            )
        } else if (input is PairOptions) {
            // This search drops isStrict, headers, minimum and maximum.
            productSource.searchItems(
                sceneId = input.firstValue,
                cropType = input.secondValue,
                languageCode = input.code,
                getRange = input.isCompact,
                page = page
            )
        } else {
            // Other BaseOptions types fail through the returned Single's error path rather than by
            // throwing here.
            Single.error(IllegalArgumentException("wrong type if ProductListRequest"))
        }
    }

    /**
     * Every DomainOptions field is mapped straight across, with no type check or null check.
     */
    override fun getProductsByCategory(input: DomainOptions, page: Int): Single<ProductListState> {
        return productSource.getProducts(
            categoryId = input.domainId,
            categoryName = input.behaviorSubject,
            categoriesList = input.key,
            materialsList = input.byteArray,
            imagesList = input.metrics,
            categoryBanner = input.replacer,
            sourceId = input.source,
            sceneId = input.sceneId,
            page = page
        )
    }

    /**
     * Only PairOptions is accepted. It is the same plain search as getProducts, but with no caller
     * page.
     */
    override fun getProductCount(input: BaseOptions): Single<ProductListState> {
        return if (input is PairOptions) {
            productSource.searchItems(
                sceneId = input.firstValue,
                cropType = input.secondValue,
                languageCode = input.code,
                getRange = input.isCompact,
                page = -1
            )
        } else {
            Single.error(IllegalArgumentException("wrong type if ProductListRequest"))
        }
    }
}
