package com.torleria.presenter.order

import androidx.paging.PagingSource
import app.model.SealedBase
import com.torleria.presenter.SchedulerProvider
import data.remote.CatalogService
import io.reactivex.Single

class InvoiceViewModel(

    schedulers: SchedulerProvider,
    private val taldeVia: CatalogService
) : BaseOrdersViewModel(schedulers) {

    /**
     * The full list and the paged source both come from the same CatalogService, with the same
     * refresh flag.
     */
    override fun requestOrders(refresh: Boolean): Single<List<SealedBase>>  =
        taldeVia.loadProducts(refresh)

    override fun createPagingSource(refresh: Boolean): PagingSource<Int, SealedBase> =
        taldeVia.getPagedProducts(refresh)
}
