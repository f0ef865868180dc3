/*
 * Loads the products of one store offer from PDBService and turns them into a ProductListQuery.
 * searchWithOptions turns the sort order and filters into query strings and reads the user's
 * settings. It then calls getStoreOfferProductList, anonymously for guests or with stored
 * credentials otherwise. Each response goes through responseSearchProductAPI. When there are hits,
 * it fetches promos by brand code and then variants by product uid before mapping, and an empty
 * hit list yields an empty query directly.
 */
package com.torleria.data.source.offer

import android.content.Context
import app.api.SearchApi
import app.model.ProductListQuery
import app.model.ProductSortOrder
import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.ProductMapper
import com.torleria.data.model.web.StoreOfferProductListResponse
import com.torleria.data.source.product.ProductSourceApi
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserDataSourceImpl
import io.reactivex.Single

class OfferDataSource (private val context: Context): SearchApi {

    private val productSource = ProductSourceApi(context)

    /**
     * Variants are requested only after promos succeed, because the calls are chained with
     * flatMap. A hit with a null source or null brandCode throws while the lists are built.
     */
    private fun responseSearchProductAPI(searchProductAPI: ApiResponse<StoreOfferProductListResponse>): Single<ProductListQuery> {
        val products = searchProductAPI.data.search.response.hitsData.productAPIList
        val outputImages = searchProductAPI.data.cmsMobile
        return if (products.isNotEmpty()) {
            productSource.getPromos(products.map { it.source!!.brandCode!! }).flatMap {
                productSource.getVariants(products.map { product -> product.source!!.productUid }).map { productimages ->
                    ProductMapper.toProductListQuery(searchProductAPI.data, searchProductAPI.data.search.response, it, productimages)
                }
            }
        } else {
            // With no hits, the total is 0, the product list is empty and the sort is DEFAULT, but
            // the filters are still built from the aggregations.
            Single.just(ProductListQuery(
                outputImages,
                0,
                listOf(),
                ProductMapper.toFilters(searchProductAPI.data.search.response.aggregationsMap),
                ProductSortOrder.DEFAULT,
                false,
                null
            ))
        }
    }

    override fun searchWithOptions(
        offerId: String,
        filterList: List<Pair<String, String?>>?,
        sort: ProductSortOrder?,
        onlyOnline: Boolean,
        from: Int
    ): Single<ProductListQuery> {
        // For example, null or DEFAULT sends "_score" and PRICE_DESC sends "price_desc".
        val sortToApply = when (sort) {
            ProductSortOrder.DEFAULT, null -> "_score"
            ProductSortOrder.PRICE_ASC -> "price_asc"
            ProductSortOrder.PRICE_DESC -> "price_desc"
        }
        // Price filters are sent as ranges, the others as exact matches.
        var filterCodes = filterList?.map { if (it.first == "price") "${it.first}<=>\"${it.second}\"" else "${it.first}=\"${it.second}\"" }
        // For example, ("price", "10-20") becomes price<=>"10-20" and ("brand", "x") becomes
        // brand="x", while a null value is written as "null". When onlyOnline is set, all three
        // strategy filters are sent; otherwise all three are null.
        val filterProductStrategies1 = if (onlyOnline == true) "product_store_strategies=\"1\"" else null
        val filterProductStrategies2 = if (onlyOnline == true) "product_store_strategies=\"2\"" else null
        val filterProductStrategies3 = if (onlyOnline == true) "product_store_strategies!=\"3\"" else null
        return UserDataSourceImpl(context).getSettings().flatMap { userInfos ->
            if (userInfos.isGuest) {
                // Guests get a client without credentials and always query store 1.
                PDBService.Factory.create().flatMap {
                    it.getStoreOfferProductList(
                        1,
                        offerId,
                        filterCodes,
                        sortToApply,
                        from = from,
                        productStrategy1 = filterProductStrategies1,
                        productStrategy2 = filterProductStrategies2,
                        productStrategy3 = filterProductStrategies3
                    )
                }.flatMap { responseSearchProductAPI(it) }
            } else {
                // Signed-in users get a client built from the login and password in UserDatabase
                // and query their own settings' storeId.
                UserDatabase.getInstance(context).getUser().flatMap{PDBService.Factory.createWithCredentials(it.login, it.password)}.flatMap {
                    it.getStoreOfferProductList(
                        userInfos.storeId,
                        offerId,
                        filterCodes,
                        sortToApply,
                        from = from,
                        productStrategy1 = filterProductStrategies1,
                        productStrategy2 = filterProductStrategies2,
                        productStrategy3 = filterProductStrategies3
                    )
                }.flatMap { responseSearchProductAPI(it) }
            }
        }
    }
}
