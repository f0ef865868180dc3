/*
 * Uses the first search hit to decide whether variants are loaded. Flagged products fetch variants
 * by their variant code and this store, and others get an empty list immediately.
 */
package com.torleria.data.source.product

import app.model.Variant
import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductAPI
import com.torleria.data.model.web.ProductMapper
import io.reactivex.Single
import io.reactivex.SingleSource

internal class VariantFetcher(
    private val service: PDBService,
    private val storeId: Int
) :
    (ApiResponse<SearchProductAPI>) -> SingleSource<out List<Variant>> {
    override fun invoke(searchProductAPI: ApiResponse<SearchProductAPI>): SingleSource<out List<Variant>> {
        // Needs a first hit with a non-null source; otherwise the thrown exception fails the
        // enclosing flatMap.
        return searchProductAPI.data.hitsData.productAPIList[0].source!!.let { options ->
            // Only products flagged as variants have variants to load
            if (ProductMapper.isTrueValue(options.isVariant))
                // doOnError only logs; the error still propagates up to ProductVariantByStore,
                // where mapServiceErrors handles it.
                service.getVariantProducts(options.variantCode, storeId)
                    .flatMap(VariantMapper).doOnError { VariantErrorLogger(it) }
            else
                Single.just(emptyList())
        }
    }
}
