/*
 * Builds OrderListViewModel for ViewModelProvider, creating a new scheduler provider and an
 * OrderSourceAPI on the application context and wrapping it in a DistantOrderListRepository.
 */
package com.torleria.presenter.order

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleria.data.source.order.OrderSourceAPI
import com.torleria.presenter.SchedulerProvider
import order.repository.DistantOrderListRepository

class OrderViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when OrderListViewModel or one of its supertypes is requested; any other class
        // reaches the exception.
        if (modelClass.isAssignableFrom(OrderListViewModel::class.java)) {
            val schedulers = SchedulerProvider.factory.create()
            val applicationContext = application.applicationContext
            val orderLocalDataSource = OrderSourceAPI(applicationContext)
            // The unchecked cast is what the suppression above covers.
            return OrderListViewModel(schedulers = schedulers, orderListUseCase = DistantOrderListRepository(orderLocalDataSource)) as T
        }
        throw IllegalArgumentException("InvoiceViewModel not found")
    }
}
