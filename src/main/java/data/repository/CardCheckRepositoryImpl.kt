/*
 * Reports whether a card number is available by handing it unchanged to the catalog source's
 * hasItem, with no extra logic.
 */
package data.repository

import app.api.CatalogApi2
import app.network.api.UsernameCheckApi
import io.reactivex.Single

class CardCheckRepositoryImpl(private val loginSource: CatalogApi2) : UsernameCheckApi {
    override fun isAvailable(cardNumber: String): Single<Boolean> {
        return loginSource.hasItem(cardNumber)
    }
}
