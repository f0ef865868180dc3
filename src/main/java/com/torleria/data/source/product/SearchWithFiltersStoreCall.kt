package com.torleria.data.source.product

import com.torleria.data.PDBService
import com.torleria.data.model.web.ProductMapper
import com.torleria.data.model.web.toProductList
import io.reactivex.Single
import io.reactivex.q0_2
import app.model.BrandImage
import app.model.ProductImage
import app.model.ProductListState
import app.model.ProductSortOrder

/**
 * Runs a store-scoped search keyed by the store id passed to invoke. The service is created
 * without credentials, and keywords and brand are optional.
 */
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
) : (Int) -> q0_2<out ProductListState> {

    override fun invoke(storeId: Int): q0_2<out ProductListState> {
        return PDBService.Factory.create()
            .b0 { service ->
                val brandfilter = if (brand != null) "brand_code_analyzed=\"" + brand + "\"" else null
                // price filters are ranges, every other filter is an exact match
                val filtersToApply: MutableList<String> = ArrayList()
                filterList.forEach {
                    filtersToApply.add(
                        if (it.first == "price")
                            it.first + "<=>\"" + it.second + "\""
                        else
                            it.first + "=\"" + it.second + "\""
                    )
                }

                service.searchStoreProducts(
                    storeId = storeId,
                    searchString = keywords,
                    brand = brandfilter,
                    filters = filtersToApply,
                    sortString = sortToApply,
                    from = from,
                    deliveryAvailability = deliveryAvailability,
                    inStoreStockAvailability = inStoreStockAvailability,
                    catmanStoreCode = if (onlyOnline) "product_store_strategies=\"online\"" else null
                ).b0 { searchProductAPI ->
                    searchProductAPI.search2.sort = sortToApply
                    // The requested sort and onlyOnline are written onto search2 so that
                    // toProductList maps with the values of this request.
                    searchProductAPI.search2.onlyOnline = onlyOnline

                    val imageIds = searchProductAPI.search2.result.hits.products
                    // With no hits, the image fetch is skipped. An empty state with a total of
                    // zero is emitted directly, still carrying the sort order, onlyOnline and the
                    // provider wording.
                    if (imageIds.isNotEmpty()) {
                        val imagesToFetch: Single<Pair<List<BrandImage>, List<ProductImage>>> =
                            productSourceApi.fetchProductImages(imageIds)
                        // The brand images are it.first and the product images are it.second.
                        imagesToFetch.t0 { toProductList(searchProductAPI.search2, it.first, it.second) }
                    } else {
                        Single.r0(
                            ProductListState(
                                totalProductResults = 0,
                                productList = listOf(),
                                productsToDisplay = listOf(),
                                productSortOrder = filterSort,
                                onlyOnline = onlyOnline,
                                providerWordingType = ProductMapper.mapProviderWordingType(searchProductAPI.search2.result.provider)
                            )
                        )
                    }
                }

            }
    }

}
