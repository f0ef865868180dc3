package com.torleria.domain.interactor.home.impl

import app.api.OrderApi
import app.model.Brand
import io.reactivex.k0_2
import home.GetStoreDetailsUseCase

class StoreDetailRepository(private val storeSource: OrderApi): GetStoreDetailsUseCase {
    /**
     * Read again on every access; a null Brand is passed on.
     */
    override val storeDetails: k0_2<Brand?> get() = storeSource.orderDetails
}
