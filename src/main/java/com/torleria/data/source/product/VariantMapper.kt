/*
 * Converts each VariantAPI in a response into a Variant with toVariant, keeping order, and wraps
 * the list in an already-completed Single for flatMap; an empty response gives an empty list.
 */
package com.torleria.data.source.product

import app.model.Variant
import com.torleria.data.model.web.VariantAPI
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.toVariant
import io.reactivex.Single
import io.reactivex.SingleSource

object VariantMapper : (ApiResponse<List<VariantAPI>>) -> SingleSource<out List<Variant>> {
    override fun invoke(it: ApiResponse<List<VariantAPI>>): SingleSource<out List<Variant>> {
        return it.data.map { variantAPI -> toVariant(variantAPI) }.let { Single.just(it) }
    }
}
