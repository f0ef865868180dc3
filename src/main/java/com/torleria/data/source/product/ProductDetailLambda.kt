/*
 * Takes a store-offer search response, fetches images for its product hits, then merges the
 * records and images into Product models.
 */
package com.torleria.data.source.product

import app.model.Product

import com.torleria.data.model.web.StoreOfferProductListResponse

import io.reactivex.SingleSource

internal class ProductDetailLambda(
    private val productSourceApi: ProductSourceAPI
) :
    (StoreOfferProductListResponse) -> SingleSource<out List<Product>> {
    override fun invoke(result: StoreOfferProductListResponse):
            SingleSource<out List<Product>> {

        val productList = result.search.response.hitsData.productAPIList


        // The same productList goes to both the image fetch and the merge, so the merge works on
        // exactly the records whose images were requested.
        return productSourceApi.fetchProductListImages(productList)
            .map(MergeProductImagesLambda(productList))
    }
}
