/*
 * Loads a product list for an id on the io scheduler, maps it to view models and comparator rows,
 * and hands the rows to the view on the main thread. Subclasses supply the source through
 * fetchProduct, and loadCarousel subscribes to it and registers the subscription through
 * addDisposable. Every view call is null-safe, so nothing shows while no view is attached.
 */
package com.torleria.presenter.product.common

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import io.reactivex.Single
import app.model.Product
import app.product2.toProductViewModel
import samecategory.ProductSameCategoryView

abstract class ProductCarouselPresenter(
    private val schedulers: SchedulerProvider
) : BasePresenter<ProductSameCategoryView>() {
    fun loadCarousel(productId: String) {
        // The view is enabled before the request and disabled again as soon as either the success
        // or the error callback runs.
        view?.setEnabled(true)
        addDisposable(
            fetchProduct(productId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({ products ->
                    view?.setEnabled(false)
                    // An empty list changes nothing on the view beyond that disabling.
                    if (products.isNotEmpty()) {
                        val productList = products.map {
                            toProductViewModel(it)
                        }
                        // Purely numeric ids are not handed to the view
                        if (TextUtils.isDigitsOnly(productId)) {
                            // isDigitsOnly also returns true for an empty id, so an empty id goes
                            // down this branch as well.
                            view?.showComparatorRows(toCarouselModels(productList), "")
                        } else {
                            view?.showComparatorRows(toCarouselModels(productList), productId)
                        }
                    }
                }, { throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    view?.setEnabled(false)
                    // Every failure is recorded first; ServiceUnavailableException gets its own
                    // screen, and any other error shows its message, or an empty string when the
                    // message is null.
                    if (throwable is ServiceUnavailableException) {
                        view?.showServiceUnavailable()
                    } else {
                        view?.showText(throwable.localizedMessage ?: "")
                    }
                })
        )
    }

    abstract fun fetchProduct(productId: String): Single<List<Product>>
}
