/*
 * Gives store details by reading the order API's orderDetails property on every access, and holds
 * no state of its own.
 */
package com.torleria.domain.interactor.home.impl

import app.api.OrderApi
import app.model.Brand
import io.reactivex.Single
import home.GetStoreDetailsUseCase

class StoreDetailRepository(private val storeSource: OrderApi): GetStoreDetailsUseCase {
    override val storeDetails: Single<Brand> get() = storeSource.orderDetails
}
