package com.torleria.domain.interactor.home.impl

import app.api.OrderApi
import app.model.HappyHoursOffer
import io.reactivex.k0_2
import home.GetStoreStatusUseCase

class StoreStatusRepository(private val storeSource: OrderApi): GetStoreStatusUseCase {
    /**
     * Calls getPaymentInfo again each time storeStatus is read.
     */
    override val storeStatus: k0_2<HappyHoursOffer?> get() = storeSource.getPaymentInfo()
}
