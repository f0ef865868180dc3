/*
 * Loads store products off the UI thread and hands them to a StoreSortView as carousel models, or
 * reports the failure. Each call subscribes anew and registers its subscription through
 * addDisposable. The view may be null, so every view call is skipped while no view is attached.
 */
package com.torleria.presenter.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.common.toCarouselModels
import io.reactivex.functions.Consumer
import app.product2.toProductViewModel
import storeproduct.GetStoreProduct
import app.store.view.StoreSortView

class StoreProductTransactionPresenter(private val schedulers: SchedulerProvider,
                                       private val getStoreProduct: GetStoreProduct
): BasePresenter<StoreSortView>() {

    fun loadStoreProducts() {
        // Set to true before subscribing and back to false in both callbacks, so the flag spans
        // the request.
        view?.setEnabled(true)
        addDisposable(getStoreProduct.products.subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                Consumer {
                view?.setEnabled(false)
                // An empty list shows nothing, and the view only gets setEnabled(false).
                if (it.isNotEmpty()) {
                    val mappedList = it.map{product -> toProductViewModel(product)}
                    view?.showProducts(toCarouselModels(mappedList))
                }
            },
                Consumer {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                    if (it is ServiceUnavailableException) {
                        view?.showServiceUnavailable()
                    } else {
                        view?.showText(it.localizedMessage)
                    }
                }
            )
        )
    }
}
