/*
 * Eligibility is decided by passing the first-login data to the sync source's saveSite and
 * relaying its Boolean result unchanged.
 */
package data.repository

import app.api.DataSyncApi
import app.model.FirstLogin
import app.network.api.EligibilityApi
import io.reactivex.Single

class SubscribeRepositoryImpl(private val subscribeSource: DataSyncApi) : EligibilityApi {
    override fun checkEligibility(firstLogin: FirstLogin): Single<Boolean> {
        return subscribeSource.saveSite(firstLogin)
    }
}
