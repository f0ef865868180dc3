/*
 * For a customer-information response, searches that customer's store for products matching fixed
 * keywords from offset zero. It then turns the hits into Product models, with images, through
 * ProductDetailLambda.
 */
package com.torleria.data.source.product

import app.model.Product

import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.UserInformationApi

import io.reactivex.SingleSource

internal class ImagesProductDetailLambda(
    private val service: PDBService,
    private val keywords: String,
    private val productSourceApi: ProductSourceAPI
) : (ApiResponse<UserInformationApi>) -> SingleSource<List<Product>> {
    override fun invoke(response: ApiResponse<UserInformationApi>):
            SingleSource<List<Product>> {
        // doOnError only logs through ImageErrorLogLambda; the error still reaches the subscriber.
        return service.searchProductByKeywords(response.data.storeUid, keywords, null, from = 0)
            .flatMap(ProductDetailLambda(productSourceApi))
            .doOnError { ImageErrorLogLambda(it) }
    }
}
