package com.torleria.data.source.product

import app.model.ProductDetail
import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductApi
import com.torleria.data.utils.mapServiceErrors
import io.reactivex.SingleSource

internal class ProductDetailFetcher(
    private val productSourceApi: ProductSourceAPI,
    private val service: PDBService
) :
    (ApiResponse<SearchProductApi>) -> SingleSource<out ProductDetail?> {
    override fun invoke(searchProductAPI: ApiResponse<SearchProductApi>): SingleSource<out ProductDetail?> {
        // Throws if there are no hits or the first hit has no source.
        val productDetail = searchProductAPI.data.hitsData.hitsList[0].source!!
        // Falls back to an empty code only when brandCode is null.
        val brandCode = searchProductAPI.data.hitsData.hitsList[0].source?.brandCode ?: ""
        val bundlesList =
            productDetail.bundleComponentList?.map { bundleComponent -> bundleComponent.productIdValue }
                ?: emptyList()
        // The attribute Single is built now but subscribed only after brand info arrives.
        return productSourceApi.loadBrandInfoFor(service, brandCode)
            .flatMap(
                ImageThumbnailJoiner(
                    productSourceApi.loadAttributeMapFor(
                        service,
                        bundlesList.joinProductIds()
                    ),
                    productDetail
                )
            )
            .mapServiceErrors()
    }
}
