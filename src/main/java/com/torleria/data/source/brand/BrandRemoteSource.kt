/*
 * Fetches a brand by code through a service created by PDBService.Factory and maps the response to
 * a BrandItem.
 */
package com.torleria.data.source.brand

import app.api.AddressApi
import app.model.BrandItem
import app.url.UrlNormalizer
import com.torleria.data.PDBService
import io.reactivex.Single

class BrandRemoteSource : AddressApi {
    override fun getAddress(brandCode: String): Single<BrandItem> {
        return PDBService.Factory.create()
            .flatMap { it.getBrand(brandCode) }
            .map { brandListResponse ->
                val brand = brandListResponse.data.first()
                BrandItem(
                    brand.label,
                    UrlNormalizer.normalize(brand.imageUrl),
                    brand.description,
                    brand.isClickable,
                    brandCode
                )
            }
    }
}
