/*
 * Builds LinkOrderViewModel for ViewModelProvider, wiring its dependencies by hand from the
 * application context. Listing goes through DistantOrderListRepository over OrderSourceAPI, and
 * linking goes through SyncDataSource over LinkWorkSiteSource. Any other requested class is
 * rejected with IllegalArgumentException.
 */
package com.torleria.presenter.order

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleria.data.source.order.OrderSourceAPI
import com.torleria.data.source.worksite.LinkWorkSiteSource
import com.torleria.viewmodel.worksite.WorkSiteOrderViewModel
import com.torleria.presenter.SchedulerProvider
import order.repository.DistantOrderListRepository
import data.remote.ProductPagingService
import data.source.SyncDataSource

class LinkOrderViewModelFactory(
    private val application: Application,
    private val workSiteId: Int,
    private val initialSelectedOrders: List<WorkSiteOrderViewModel>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is LinkOrderViewModel or one of its supertypes,
        // and the cast to T below is unchecked.
        return if (modelClass.isAssignableFrom(LinkOrderViewModel::class.java)) {
            // Each call to create builds fresh sources and repositories, so nothing is shared
            // between view models made by this factory.
            val schedulersProvider = SchedulerProvider.factory.create()
            val orderSource: ProductPagingService = DistantOrderListRepository(
                OrderSourceAPI(application.applicationContext)
            )
            val linkWorkSiteSource = LinkWorkSiteSource(application.applicationContext)
            val workSiteRepository = SyncDataSource(linkWorkSiteSource)
            LinkOrderViewModel(
                workSiteId,
                initialSelectedOrders,
                schedulersProvider,
                orderSource,
                workSiteRepository
            ) as T
        } else {
            throw IllegalArgumentException("")
        }
    }
}
