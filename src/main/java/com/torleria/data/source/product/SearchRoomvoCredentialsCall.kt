/*
 * Runs a product search with a PDBService created from the user's credentials. The filter pairs
 * are encoded as query strings, the search is issued with the sort and availability flags, and the
 * response then goes through ProductListFilterLambda to produce a ProductListState.
 */
package com.torleria.data.source.product

import session.UserSession
import com.torleria.data.PDBService
import io.reactivex.SingleSource
import app.model.ProductListState
import app.model.ProductSortOrder

internal class SearchRoomvoCredentialsCall(
    private val filterList: List<Pair<String, String>>,
    private val sortToApply: String,
    private val deliveryAvailability: Boolean,
    private val inStoreStockAvailability: Boolean,
    private val onlyOnline: Boolean,
    private val from: Int,
    private val productSourceApi: ProductSourceAPI,
    private val filterSort: ProductSortOrder
) : (UserSession.UserCredentials) -> SingleSource<out ProductListState> {

    override fun invoke(userCredentials: UserSession.UserCredentials): SingleSource<out ProductListState> {
        // The search runs only after the service is created, and an error during creation ends the
        // chain before any query is sent.
        return PDBService.Factory.createWithCredentials(
            userCredentials.username,
            userCredentials.password
        ).flatMap { service ->
            // price filters are ranges, every other filter is an exact match
            val filtersToApply: MutableList<String> = ArrayList()
            // For example, ("color", "red") becomes color="red", while ("price", v) becomes
            // price<=>"v".
            filterList.forEach {
                filtersToApply.add(
                    if (it.first == "price")
                        it.first + "<=>\"" + it.second + "\""
                    else
                        it.first + "=\"" + it.second + "\""
                )
            }

            // When onlyOnline is false, isOnline is null; when it is true, the online store
            // strategy is sent as an extra filter.
            service.getRoomvoProduct(
                filters = filtersToApply,
                searchSort = sortToApply,
                deliveryAvailability = deliveryAvailability,
                inStockAvailability = inStoreStockAvailability,
                isOnline = if (onlyOnline) "product_store_strategies=\"online\"" else null,
                from = from
            ).flatMap(ProductListFilterLambda(onlyOnline, productSourceApi, filterSort))
                .doOnError { ProductListErrorLogLambda(it) }
        }
    }

}
