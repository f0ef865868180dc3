/*
 * Reads the store status from the order API on each access, and the emitted offer may be null.
 */
package com.torleria.domain.interactor.home.impl

import app.api.OrderApi
import app.model.HappyHoursOffer
import io.reactivex.Single
import home.GetStoreStatusUseCase

class StoreStatusRepository(private val storeSource: OrderApi): GetStoreStatusUseCase {
    override val storeStatus: Single<HappyHoursOffer?> get() = storeSource.getPaymentInfo()
}
