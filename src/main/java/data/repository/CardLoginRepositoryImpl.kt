/*
 * Adapts the catalog source to the session contract: both methods forward directly and return the
 * source's Single without caching, retrying or mapping.
 */
package data.repository

import app.api.CatalogApi2
import app.model.UserUniqueId
import app.network.api.SessionApi
import io.reactivex.Single

class CardLoginRepositoryImpl(private val loginSource: CatalogApi2) : SessionApi {
    override fun fetchCard(cardNumber: String, password: String): Single<UserUniqueId> {
        return loginSource.getItemDetail(cardNumber, password)
    }

    override fun isActive(): Single<Boolean> {
        return loginSource.isUpToDate
    }
}
