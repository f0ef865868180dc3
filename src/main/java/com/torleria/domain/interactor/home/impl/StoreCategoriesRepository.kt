/*
 * Serves store news from the order API, and the getter calls the API afresh each time the property
 * is read.
 */
package com.torleria.domain.interactor.home.impl

import app.api.OrderApi
import app.model.StoreNews
import io.reactivex.Single
import home.GetStoreCategoriesUseCase

class StoreCategoriesRepository(private val storeSource: OrderApi): GetStoreCategoriesUseCase {
    override val storeNews: Single<List<StoreNews>> get() = storeSource.getShipments()
}
