/*
 * Given a connected service, it looks up the product under productId_storeId with 1 as the second
 * argument, then lets VariantFetcher load variants for the same store.
 */
package com.torleria.data.source.product

import app.model.Variant
import com.torleria.data.PDBService
import io.reactivex.SingleSource

internal class ProductVariantByService(
    private val productId: String,
    private val storeId: Int
) : (PDBService) -> SingleSource<out List<Variant>> {
    override fun invoke(service: PDBService): SingleSource<out List<Variant>> =
        service.getProductDetail("${productId}_${storeId}", 1)
            .flatMap(VariantFetcher(service, storeId))
}
