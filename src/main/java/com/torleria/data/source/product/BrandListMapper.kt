/*
 * Converts a brand list response into BrandImage models, one per entry in the same order, copying
 * each entry's label into idBrand alongside its image URL and brand code.
 */
package com.torleria.data.source.product

import app.model.BrandImage
import com.torleria.data.model.web.BrandAPI
import com.torleria.data.model.web.ApiResponse

object BrandListMapper :
    (ApiResponse<List<BrandAPI>>) -> List<BrandImage> {
    override fun invoke(brandListResponse: ApiResponse<List<BrandAPI>>): List<BrandImage> {
        return brandListResponse.data.map {
            BrandImage(
                idBrand = it.label,
                imageUrl = it.imageUrl,
                brandCode = it.brandCode
            )
        }
    }
}
