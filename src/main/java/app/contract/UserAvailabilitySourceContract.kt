/*
 * Takes a SubscribeUser and answers with a single Boolean through an RxJava Single.
 */
package app.contract

import app.model.SubscribeUser
import io.reactivex.Single

/** Sends a new customer's subscription. */
interface UserAvailabilitySourceContract {
    fun isAvailableForUser(user: SubscribeUser): Single<Boolean>
}
