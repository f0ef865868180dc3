/*
 * Answers QueryService.fetch by handing the brand code to AddressApi.getAddress and returning that
 * Single unchanged.
 */
package app.brand

import api.QueryService
import app.api.AddressApi
import app.model.BrandItem
import io.reactivex.Single

class BrandRepositoryImpl(private val brandSource: AddressApi) : QueryService {
    override fun fetch(brandCode: String): Single<BrandItem> = brandSource.getAddress(brandCode)
}
