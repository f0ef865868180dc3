package com.torleria.presenter.order

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleria.data.source.order.TaldeViaSourceAPI
import com.torleria.presenter.SchedulerProvider
import order.repository.TaldeViaListRepository

class InvoiceViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true when modelClass is InvoiceViewModel or one of its supertypes, so the cast
        // below holds; any other class throws.
        if (modelClass.isAssignableFrom(InvoiceViewModel::class.java)) {
            val schedulers = SchedulerProvider.factory.create()
            val appContext: Context = application.applicationContext
            // The source gets the application context rather than an Activity context.
            val source = TaldeViaSourceAPI(appContext)
            val repository = TaldeViaListRepository(source)


            // The repository is passed where InvoiceViewModel expects a CatalogService.
            return InvoiceViewModel(schedulers, repository) as T
        }

        throw IllegalArgumentException("InvoiceViewModel not found")
    }
}
