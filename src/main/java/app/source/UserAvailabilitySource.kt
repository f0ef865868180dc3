/*
 * Answers isAvailableForUser by forwarding the given user to DataSyncApi.saveProfile and returning
 * that call's Single<Boolean> without transforming it.
 */
package app.source

import app.api.DataSyncApi
import app.contract.UserAvailabilitySourceContract
import app.model.SubscribeUser
import io.reactivex.Single

class UserAvailabilitySource constructor(private val subscribeSource: DataSyncApi) :
    UserAvailabilitySourceContract {
    override fun isAvailableForUser(user: SubscribeUser): Single<Boolean> {
        return subscribeSource.saveProfile(user)
    }

}
