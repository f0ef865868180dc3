/*
 * Wraps two order API reads and returns both as is: the store user alone, and from getOrderHistory
 * the store user paired with a User.
 */
package com.torleria.domain.interactor.home.impl

import app.api.OrderApi
import app.model.StoreUser
import app.model.User
import io.reactivex.Single
import home.GetStoreUser

class StoreUserRepository(private val storeSource: OrderApi): GetStoreUser {
    override fun getStoreUser(): Single<StoreUser> = storeSource.orderStatus

    /**
     * Pairs the store user with the customer's profile.
     */
    override fun getStoreUserWithUser(): Single<Pair<StoreUser, User>> = storeSource.getOrderHistory()
}
