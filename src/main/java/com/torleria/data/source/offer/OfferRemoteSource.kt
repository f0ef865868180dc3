/*
 * Builds an offer category in three chained steps: the user's store id, then a service instance,
 * then that store's offers for the category, mapped to OfferCategory. Any failing step fails the
 * Single.
 */
package com.torleria.data.source.offer

import android.content.Context
import app.model.OfferCategory
import com.torleria.data.PDBService
import com.torleria.data.model.web.toOfferCategory
import com.torleria.data.source.user.UserDataSourceImpl
import io.reactivex.Single

/** An offer category of the customer's store, from the site's content. */
class OfferRemoteSource(private val context: Context) {

    fun getCategory(categoryID: String): Single<OfferCategory> =
        UserDataSourceImpl(context).getStoreId().flatMap { storeId ->
            PDBService.Factory.create().flatMap { it.getCategoryOffers(categoryID, storeId) }
        }.map { toOfferCategory(it) }
}
