/*
 * Searches one store's products by keyword, brand and filters, then attaches images to build a
 * ProductListState. Invoked with a store id, it creates a PDBService without credentials and
 * encodes the brand and filter pairs as query strings. It then runs the search and writes the sort
 * and online flag onto the response. Images are fetched for the hits before mapping, and an empty
 * hit list skips that request.
 */
package com.torleria.data.source.product

import com.torleria.data.PDBService
import com.torleria.data.model.web.ProductMapper
import com.torleria.data.model.web.toProductList
import io.reactivex.Single
import io.reactivex.SingleSource
import app.model.BrandImage
import app.model.ProductImage
import app.model.ProductListState
import app.model.ProductSortOrder

internal class SearchWithFiltersStoreCall(
    private val keywords: String?,
    private val brand: String?,
    private val filterList: List<Pair<String, String>>,
    private val sortToApply: String,
    private val from: Int,
    private val deliveryAvailability: Boolean,
    private val inStoreStockAvailability: Boolean,
    private val onlyOnline: Boolean,
    private val productSourceApi: ProductSourceAPI,
    private val filterSort: ProductSortOrder
) : (Int) -> SingleSource<out ProductListState> {

    override fun invoke(storeId: Int): SingleSource<out ProductListState> {
        return PDBService.Factory.create()
            .flatMap { service ->
                val brandfilter = if (brand != null) "brand_code_analyzed=\"" + brand + "\"" else null
                // price filters are ranges, every other filter is an exact match
                val filtersToApply: MutableList<String> = ArrayList()
                // A brand "B" becomes brand_code_analyzed="B", with a null brand sent as null;
                // ("color", "red") becomes color="red", and ("price", v) becomes price<=>"v".
                filterList.forEach {
                    filtersToApply.add(
                        if (it.first == "price")
                            it.first + "<=>\"" + it.second + "\""
                        else
                            it.first + "=\"" + it.second + "\""
                    )
                }

                service.searchProductByKeywordsWithFilters(
                    storeId = storeId,
                    keyword = keywords,
                    brand = brandfilter,
                    filters = filtersToApply,
                    searchSort = sortToApply,
                    from = from,
                    deliveryAvailability = deliveryAvailability,
                    inStockAvailability = inStoreStockAvailability,
                    isOnline = if (onlyOnline) "product_store_strategies=\"online\"" else null
                ).flatMap { searchProductAPI ->
                    searchProductAPI.search.sort = sortToApply
                    // These values are set on the response's search object before it is passed to
                    // toProductList, so the mapping receives the sort and online flag used for
                    // this request.
                    searchProductAPI.search.onlyOnline = onlyOnline

                    val imageIds = searchProductAPI.search.response.hitsData.productAPIList
                    // With no hits, no image request is made, and a state with a count of zero,
                    // empty product and filter lists and no applied filter is returned; its sort
                    // is filterSort, not the sortToApply string.
                    if (imageIds.isNotEmpty()) {
                        val imagesToFetch: Single<Pair<List<BrandImage>, List<ProductImage>>> =
                            productSourceApi.fetchProductListImages(imageIds)
                        // The brand images and product images from the pair are mapped together
                        // with the search object.
                        imagesToFetch.map { toProductList(searchProductAPI.search, it.first, it.second) }
                    } else {
                        Single.just(
                            ProductListState(
                                totalCount = 0,
                                productList = listOf(),
                                filterList = listOf(),
                                sort = filterSort,
                                onlyOnline = onlyOnline,
                                appliedFilter = null
                            )
                        )
                    }
                }

            }
    }

}
