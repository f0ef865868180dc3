/*
 * Runs a keyword product search for a store id supplied later, on a service created without
 * credentials. When the search returns hits, it fetches their images through the held source and
 * builds the list state from the search and those images. When there are no hits, it returns an
 * empty state instead.
 */
package com.torleria.data.source.product

import app.model.ProductListState
import app.model.ProductSortOrder
import com.torleria.data.PDBService
import com.torleria.data.model.web.ProductMapper
import com.torleria.data.model.web.toProductList
import io.reactivex.Single
import io.reactivex.SingleSource

internal class StoreSearchLoader (private val brand: String?,  private val keywords: String, private val from: Int, private val source: ProductSourceAPI, private val onlyOnline: Boolean) :
    Function1<Int, SingleSource<ProductListState>> {
    override fun invoke(storeId: Int) =
        PDBService.Factory.create()
            .flatMap {
                // For brand Acme the filter is brand.raw="Acme"; with no brand, null is passed in
                // its place.
                val brandKeywords = if (brand != null) "brand.raw=\"$brand\"" else null
                it.searchProductByKeywords(storeId, keywords, brandKeywords, from = from)
            }.flatMap {
                // Hits are read from search.response.hitsData.
                val productList = it.search.response.hitsData.productAPIList
                // An empty hit list skips the image request entirely.
                if (productList.isNotEmpty())
                    // The images come back as a Pair, and toProductList receives the whole search
                    // together with both halves.
                    source.fetchProductListImages(productList)
                        .map { images ->
                            toProductList(it.search, images.first, images.second)
                        }
                else
                    // No products found: empty state keeping the sort order from the response
                    Single.just(
                        ProductListState(
                            0,
                            emptyList(),
                            emptyList(),
                            ProductMapper.mapSort(it.search.sort),
                            onlyOnline,
                            null)
                    )
            }
}
