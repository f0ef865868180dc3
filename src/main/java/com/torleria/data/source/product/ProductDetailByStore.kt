/*
 * Loads one product's detail in a given store by creating a PDBService with create(), not
 * createWithCredentials. It then delegates to ProductDetailByService with the stored product id
 * and the store id.
 */
package com.torleria.data.source.product

import app.model.ProductDetail
import com.torleria.data.PDBService
import io.reactivex.SingleSource

class ProductDetailByStore(
    private val productId: String,
    private val productSourceApi: ProductSourceAPI
) :
    (Int) -> SingleSource<out ProductDetail> {
    override fun invoke(storeId: Int): SingleSource<out ProductDetail> = PDBService
        .create()
        .flatMap(ProductDetailByService(productId, storeId, productSourceApi))
}
