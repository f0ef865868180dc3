/*
 * Supplies the store list through a getter that reads the order API's returns property on every
 * access, so nothing is cached here.
 */
package com.torleria.domain.interactor.home.impl

import app.api.OrderApi
import app.model.JobDomain
import app.model.ProductListState
import app.model.ProductSortOrder
import io.reactivex.Single
import home.JobUseCase

class StoreListRepository(private val storeSource: OrderApi): JobUseCase {
    override val stores: Single<List<JobDomain>> get() = storeSource.returns
    override fun getStoresByDomain(
        domainId: String,
        filters: List<Pair<String, String>>?,
        sort: ProductSortOrder?,
        useGridLayout: Boolean,
        page: Int
    ): Single<ProductListState> {
        TODO()
    }

}
