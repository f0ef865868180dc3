/*
 * Fetches the signed-in customer's notification flag, store id and profile by chaining stored
 * reads from UserDatabase into a remote PDBService call. Each method first reads the stored
 * credentials and, only when login and password are both non-empty, reads the stored customer id.
 * It then builds a service from those credentials and the cache from ApiServiceProvider, and
 * fetches that customer. Empty credentials short-circuit to fixed guest values with no network
 * call. getStoreId and getSettings also write the fetched store id back through saveStoreId.
 */
package com.torleria.data.source.user

import network.ApiServiceProvider
import android.content.Context
import app.api.SettingsApi2
import app.model.User
import com.torleria.data.PDBService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class UserDataSourceImpl(val context: Context) : SettingsApi2 {
    override fun isNotificationsEnabled(): Single<Boolean> {
        // Empty username or password yields false with no remote call; otherwise the customer
        // fetched by the id from customerId supplies its isGerant flag.
        return UserDatabase.get(context).user
                .flatMap { credentials ->
                    if (credentials.login == "" || credentials.password == "") {
                        return@flatMap Single.just(false)
                    }
                    // The customer id is read only after the credential check passes, and nothing
                    // in the chain catches errors, so a failed stored read or remote fetch reaches
                    // the subscriber as onError.
                    return@flatMap UserDatabase.get(context).customerId.flatMap { customerId ->
                        PDBService
                                .createWithCredentials(credentials.login, credentials.password,
                                        cache = ApiServiceProvider.getCache(context))
                                .flatMap { service -> service.getCustomer(customerId) }
                                .subscribeOn(Schedulers.io())
                                .map { result ->
                                    result.data.isGerant()
                                }
                    }
                }
    }

    override fun getStoreId(): Single<Int> {
        // The instance is kept for the two reads, while doOnSuccess looks it up again through get.
        val userSharedPreferences = UserDatabase.get(context)
        return userSharedPreferences.user
                .flatMap { credentials ->
                    if (credentials.login == "" || credentials.password == "") {
                        return@flatMap Single.just(1) // 1 = Guest access
                    }
                    // The result is the customer's storeUid, and saveStoreId runs with it only
                    // after a successful fetch, never on the guest path.
                    return@flatMap userSharedPreferences.customerId.flatMap { customerId ->
                        PDBService
                                .createWithCredentials(credentials.login, credentials.password,
                                        cache = ApiServiceProvider.getCache(context))
                                .flatMap { service -> service.getCustomer(customerId) }
                                .map { result ->
                                    result.data.storeUid
                                }
                                .doOnSuccess { storeId ->
                                    UserDatabase.get(context).saveStoreId(storeId)
                                }
                    }
                }
    }

    override fun getSettings(): Single<User> {
        return UserDatabase.get(context).user
                .flatMap { credentials ->
                    if (credentials.login == "" || credentials.password == "") {
                        // Guest user: id -1 and 1 as the seventh argument, the same value
                        // getStoreId returns for guests; the last flag is true here and false
                        // for every fetched user.
                        return@flatMap Single.just(
                                User(-1, "Guest", "", "", "", "", 1, true)
                        )
                    }
                    // The fetched user takes its id from the stored customerId, not from the
                    // response, and joins the names last-first with one space: lastName "X" and
                    // firstName "Y" give "X Y".
                    return@flatMap UserDatabase.get(context).customerId.flatMap { customerId ->
                        PDBService
                                .createWithCredentials(credentials.login, credentials.password,
                                        cache = ApiServiceProvider.getCache(context))
                                .flatMap { service -> service.getCustomer(customerId) }
                                .map { result ->
                                    User(customerId,
                                            result.data.lastName + " " + result.data.firstName,
                                            result.data.city,
                                            result.data.address,
                                            result.data.zipCode,
                                            result.data.companyName,
                                            result.data.storeUid,
                                            false)
                                }
                                .doOnSuccess { u ->
                                    UserDatabase.get(context).saveStoreId(u.storeId)
                                }
                    }
                }
    }
}
