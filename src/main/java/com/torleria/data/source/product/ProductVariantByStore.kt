/*
 * Loads a product's variants in one store. It opens a PDBService with the session credentials,
 * then runs ProductVariantByService for the store id. mapServiceErrors is applied here, not in
 * ProductVariantByService.
 */
package com.torleria.data.source.product

import app.model.Variant
import com.torleria.data.PDBService
import com.torleria.data.utils.mapServiceErrors
import io.reactivex.SingleSource
import session.UserSession

class ProductVariantByStore(
    private val userCredentials: UserSession.UserCredentials,
    private val productId: String
) : (Int) -> SingleSource<out List<Variant>> {
    override fun invoke(storeId: Int): SingleSource<out List<Variant>> =
        PDBService.createWithCredentials(userCredentials.username, userCredentials.password)
            .flatMap(ProductVariantByService(productId, storeId))
            .mapServiceErrors()
}
