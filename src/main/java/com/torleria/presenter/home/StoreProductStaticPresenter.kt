/*
 * Loads a named static product group and, when it has products, shows them under its title as
 * carousel models in the StoreComparatorView. The request runs on the io scheduler and the result
 * is handled on the ui scheduler. setEnabled(true) precedes the request and setEnabled(false)
 * follows either outcome. Errors are recorded in Crashlytics before the view shows them.
 */
package com.torleria.presenter.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.common.toCarouselModels
import app.product2.toProductViewModel
import storeproduct.GetStoreProduct
import app.store.view.StoreComparatorView

class StoreProductStaticPresenter(
        private val schedulers: SchedulerProvider,
        private val getStoreProduct: GetStoreProduct
) : BasePresenter<StoreComparatorView>() {

    fun loadStoreProductStatic() {
        view?.setEnabled(true)
        getStoreProduct.storeProductStatic
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ namedProductTransaction ->
                    view?.setEnabled(false)
                    val productTransactions = namedProductTransaction.products
                    // The title appears only together with products, so a group with a title but
                    // an empty product list shows nothing.
                    if (!productTransactions.isEmpty()) {
                        view?.showProductsWithTitle(namedProductTransaction.title,
                                toCarouselModels(productTransactions.map { toProductViewModel(it) }))
                    }
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                    when (it) {
                        is ServiceUnavailableException -> view?.showServiceUnavailable()
                        else -> view?.showText(it.localizedMessage.orEmpty())
                    }
                })
                .apply { addDisposable(this) }
    }

}
