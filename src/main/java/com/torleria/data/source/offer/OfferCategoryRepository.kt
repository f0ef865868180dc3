/*
 * Serves a category by delegating to OfferRemoteSource; the code given to fetchPrice is used as
 * the category id.
 */
package com.torleria.data.source.offer

import app.model.OfferCategory
import app.network.legacy.LegacyPriceApi
import io.reactivex.Single

/** The offer categories that OfferCategoryPresenter loads, by their id. */
class OfferCategoryRepository(private val remoteSource: OfferRemoteSource) : LegacyPriceApi {

    override fun fetchPrice(code: String): Single<OfferCategory> = remoteSource.getCategory(code)
}
