package com.torleria.domain.interactor.home.impl

import app.api.OrderApi
import app.model.StoreUser
import app.model.User
import io.reactivex.Single
import home.GetStoreUser

class StoreUserRepository(private val storeSource: OrderApi): GetStoreUser {
    override val storeUser: Single<StoreUser?> get() = storeSource.orderStatus

    /**
     * Pairs the store user with a User that may be null; the pair itself may be null.
     */
    override val storeUserWithHours: Single<Pair<StoreUser, User?>?>
        get() = storeSource.getOrderHistory()
}
