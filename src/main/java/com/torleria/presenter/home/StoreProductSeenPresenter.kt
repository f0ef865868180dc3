/*
 * Loads the store products seen, converts each one to a product view model and groups them into
 * carousel models for the StoreListView. setEnabled(true) is called before subscribing and
 * setEnabled(false) once a result or an error arrives, so the view's enabled state brackets the
 * request. Errors go to Crashlytics before the view is told.
 */
package com.torleria.presenter.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.common.toCarouselModels
import app.product2.toProductViewModel
import storeproduct.GetStoreProduct
import app.store.view.StoreListView

class StoreProductSeenPresenter(
        private val schedulers: SchedulerProvider,
        private val getStoreProduct: GetStoreProduct
) : BasePresenter<StoreListView>() {

    fun loadStoreProductSeen() {
        view?.setEnabled(true)
        getStoreProduct.storeProductSeen
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ storeProductTransactionList ->
                    view?.setEnabled(false)
                    // An empty list only disables the view, and no products are shown.
                    if (!storeProductTransactionList.isEmpty()) {
                        view?.showProducts(toCarouselModels(storeProductTransactionList.map { toProductViewModel(it) }))
                    }
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                    // The error routing matches the other home presenters: a service-unavailable
                    // screen, otherwise the localized message or empty text.
                    when (it) {
                        is ServiceUnavailableException -> view?.showServiceUnavailable()
                        else -> view?.showText(it.localizedMessage.orEmpty())
                    }
                })
                .apply { addDisposable(this) }
    }

}
