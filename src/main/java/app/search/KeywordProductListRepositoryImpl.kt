package app.search

import app.api.ProductApi
import app.model.ProductListState
import app.options.BaseOptions
import app.options.DomainOptions
import app.options.EnabledOptions
import app.options.ProductListApi
import io.reactivex.Single

/**
 * Repository implementation to handle product list requests
 */
class KeywordProductListRepositoryImpl(
    private val productSource: ProductApi
) : ProductListApi {

    override fun getProducts(input: BaseOptions, page: Int): Single<ProductListState> {
        // Unlike ProductListRepositoryImpl, this has no fallback: an EnabledOptions without
        // headers2 or scope also gets the error below.
        return if (input is EnabledOptions && input.headers2 != null && input.scope != null) {
            // After the null checks, headers2 and scope are smart-cast to non-null. minimum and
            // maximum go to cutoutDataSet and biasRect.
            productSource.searchRoomvoProducts(
                ethValue = input.isEnabled,
                youtubeId = input.code,
                getRange = input.isCompact,
                showEverywhere = input.isStrict,
                filters = input.headers,
                keys = input.headers2,
                scope = input.scope,
                cutoutDataSet = input.minimum,
                biasRect = input.maximum,
                page = page
            )
        } else {
            // Failure is delivered through the Single, not thrown.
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
