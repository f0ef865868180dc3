package com.torleria.domain.interactor.home.impl

import app.api.OrderApi
import app.model.StoreUser
import app.model.User
import io.reactivex.k0_2
import home.GetStoreUser

class StoreUserRepository(private val storeSource: OrderApi): GetStoreUser {
    override val storeUser: k0_2<StoreUser?> get() = storeSource.orderStatus

    /**
     * Pairs the store user with a User that may be null; the pair itself may be null.
     */
    override val storeUserWithHours: k0_2<Pair<StoreUser, User?>?>
        get() = storeSource.getOrderHistory()
}
