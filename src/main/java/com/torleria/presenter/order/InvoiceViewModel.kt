/*
 * Exposes invoices as a cached, paged RxJava stream from GetInvoiceUseCase. It also fulfils
 * BaseOrdersViewModel's two order hooks, a one-shot list and a PagingSource, by passing the
 * refresh flag straight to CatalogService; the schedulers are only forwarded to the base class.
 */
package com.torleria.presenter.order

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable
import app.model.Invoice
import app.usecase.GetInvoiceUseCase
import io.reactivex.Flowable
import app.model.SealedBase
import com.torleria.presenter.SchedulerProvider
import data.remote.CatalogService
import io.reactivex.Single

class InvoiceViewModel(

    schedulers: SchedulerProvider,
    private val taldeVia: CatalogService,
    private val getInvoices: GetInvoiceUseCase
) : BaseOrdersViewModel(schedulers) {

    /** The company's invoices, page by page, kept for the screen's next subscriber. */
    val invoices2: Flowable<PagingData<Invoice>> by lazy {
        // Each page holds 20 items, and the lambda asks the use case for a new PagingSource
        // whenever the Pager starts a new generation. cachedIn keeps loaded pages for as long as
        // viewModelScope lives.
        Pager(PagingConfig(pageSize = 20)) { getInvoices.pagedProducts() }.flowable.cachedIn(viewModelScope)
    }

    override fun requestOrders(refresh: Boolean): Single<List<SealedBase>>  =
        taldeVia.loadProducts(refresh)

    override fun createPagingSource(refresh: Boolean): PagingSource<Int, SealedBase> =
        taldeVia.getPagedProducts(refresh)
}
