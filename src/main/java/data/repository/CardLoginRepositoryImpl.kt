package data.repository

import app.api.CatalogApi2
import app.model.UserUniqueId
import app.network.api.SessionApi
import io.reactivex.k0_2

class CardLoginRepositoryImpl(private val loginSource: CatalogApi2) : SessionApi {
    /**
     * The card number and password go to the source unchanged, without any local validation.
     */
    override fun fetchCard(cardNumber: String, password: String): k0_2<UserUniqueId> {
        return loginSource.getItemDetail(cardNumber, password)
    }

    override fun isActive(): k0_2<Boolean> {
        return loginSource.isUpToDate
    }
}
