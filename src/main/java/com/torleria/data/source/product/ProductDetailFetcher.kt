/*
 * Turns a search response into a ProductDetail from its first hit. It loads brand info for that
 * hit's brand code, then the attribute map for the hit's bundle component ids, and joins both
 * through ImageThumbnailJoiner.
 */
package com.torleria.data.source.product

import app.model.ProductDetail
import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductAPI
import com.torleria.data.utils.mapServiceErrors
import io.reactivex.SingleSource

internal class ProductDetailFetcher(
    private val productSourceApi: ProductSourceAPI,
    private val service: PDBService
) :
    (ApiResponse<SearchProductAPI>) -> SingleSource<out ProductDetail> {
    override fun invoke(searchProductAPI: ApiResponse<SearchProductAPI>): SingleSource<out ProductDetail> {
        // Needs at least one hit with a non-null source; an empty list or a null source throws
        // here and fails the enclosing flatMap.
        val productDetail = searchProductAPI.data.hitsData.productAPIList[0].source!!
        // Reads the same first hit again; a missing brand code falls back to an empty string
        // before it reaches loadBrandInfoFor.
        val brandCode = searchProductAPI.data.hitsData.productAPIList[0].source?.brandCode ?: ""
        // With no bundle components, an empty id list is still passed to joinProductIds.
        val bundlesList =
            productDetail.bundleComponent?.map { bundleComponent -> bundleComponent.productId }
                ?: emptyList()
        // The attribute-map Single is created here, but ImageThumbnailJoiner subscribes to it only
        // after brand info emits.
        return productSourceApi.loadBrandInfoFor(service, brandCode)
            .flatMap(
                ImageThumbnailJoiner(
                    productSourceApi.loadAttributeMapFor(
                        service,
                        joinProductIds(bundlesList)
                    ),
                    productDetail
                )::invoke
            )
            .mapServiceErrors()
    }
}
