/*
 * Plugs ProductPagingService into the shared logic in BaseOrdersViewModel: both the one-shot order
 * request and the paging source are delegated to it, with the reload flag passed through
 * unchanged.
 */
package com.torleria.presenter.order

import androidx.paging.PagingSource
import com.torleria.presenter.SchedulerProvider
import io.reactivex.Single
import app.model.SealedBase
import data.remote.ProductPagingService

class OrderListViewModel constructor(
    schedulers: SchedulerProvider,
    private val orderListUseCase: ProductPagingService,
) : BaseOrdersViewModel(schedulers = schedulers) {

    override fun requestOrders(reload: Boolean): Single<List<SealedBase>> = orderListUseCase.loadProducts(reload)

    override fun createPagingSource(reload: Boolean): PagingSource<Int, SealedBase> = orderListUseCase.getPagedProducts(reload)
}
