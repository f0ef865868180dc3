/*
 * Two reads of the store user; the second pairs it with the User, so callers get both in one
 * emission.
 */
package home

import app.model.StoreUser
import app.model.User
import io.reactivex.Single

/** The user's store, alone or with the customer's profile (StoreUserRepository). */
interface GetStoreUser {
    fun getStoreUser(): Single<StoreUser>
    fun getStoreUserWithUser(): Single<Pair<StoreUser, User>>
}
