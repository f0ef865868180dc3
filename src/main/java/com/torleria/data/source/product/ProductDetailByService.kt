/*
 * Given a connected service, it requests the product under the key productId_storeId (product A12
 * in store 5 gives "A12_5"), with 1 as the second argument. ProductDetailFetcher then expands the
 * response, and mapServiceErrors covers the whole chain.
 */
package com.torleria.data.source.product

import app.model.ProductDetail
import com.torleria.data.PDBService
import com.torleria.data.utils.mapServiceErrors
import io.reactivex.SingleSource

internal class ProductDetailByService(
    private val productId: String,
    private val storeId: Int,
    private val productSourceApi: ProductSourceAPI
) :
    (PDBService) -> SingleSource<out ProductDetail> {
    override fun invoke(service: PDBService): SingleSource<out ProductDetail> =
        service.getProductDetail("${productId}_${storeId}", 1)
            .flatMap(ProductDetailFetcher(productSourceApi, service))
            .mapServiceErrors()
}
