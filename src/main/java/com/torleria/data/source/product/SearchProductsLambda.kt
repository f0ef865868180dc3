/*
 * Builds and runs a filtered product search for the store named in a customer-information
 * response. It then passes the raw result to SearchFilterLambda for image fetching and state
 * mapping. The constructor fixes every query parameter, and invoke supplies only the store id.
 */
package com.torleria.data.source.product

import app.model.ProductListState
import app.model.ProductSortOrder

import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.UserInformationApi

import io.reactivex.SingleSource

internal class SearchProductsLambda(
    private val service: PDBService,
    private val filterList: List<Pair<String, String>>,
    private val sortToApply: String,
    private val facetsArg: String,
    private val from: Int,
    private val onlyOnline: Boolean,
    private val productSourceApi: ProductSourceAPI,
    private val filterSort: ProductSortOrder?
) : (ApiResponse<UserInformationApi>) -> SingleSource<out
ProductListState> {
    // Example: [("price","10-50"), ("color","red")] becomes price<=>"10-50" and color="red"; an
    // empty filterList sends no filters.
    override fun invoke(response: ApiResponse<UserInformationApi>)
            : SingleSource<out ProductListState> {
        // The price filter uses the <=> operator, every other filter plain equality
        val filters = filterList.map { filterTuple ->
            if (filterTuple.first == "price") {
                "${filterTuple.first}<=>\"${filterTuple.second}\""
            } else {
                "${filterTuple.first}=\"${filterTuple.second}\""
            }
        }

        // facetsArg goes into both facets and sticky_facets. When onlyOnline is false, all three
        // strategy clauses are null; when it is true, all three product_store_strategies clauses
        // are sent. Errors are logged and still passed on.
        return service.searchProductTintableByWithFilters(
            response.data.storeUid, filters,

            sortToApply, facets = facetsArg,
            sticky_facets = facetsArg,
            from = from,
            productStrategy1 = if (onlyOnline) "product_store_strategies=\"1\"" else null,
            productStrategy2 = if (onlyOnline) "product_store_strategies=\"2\"" else null,
            productStrategy3 = if (onlyOnline) "product_store_strategies!=\"3\"" else null
        )
            .flatMap(SearchFilterLambda(sortToApply, onlyOnline, productSourceApi, filterSort))
            .doOnError { SearchErrorLogLambda(it) }
    }
}
