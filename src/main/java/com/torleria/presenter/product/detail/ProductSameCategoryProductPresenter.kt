/*
 * Requests products related to the current one on the io scheduler and shows them as carousel rows
 * on the ui scheduler. setEnabled(true) is called before the request and setEnabled(false) after
 * either outcome, and the subscription is registered through addDisposable.
 */
package com.torleria.presenter.product.detail

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.common.toCarouselModels
import io.reactivex.functions.Consumer
import app.product2.toProductViewModel
import detailusecase.GetProductDetailUseCase
import samecategory.ProductSameCategoryView

class ProductSameCategoryProductPresenter(
    private val schedulers: SchedulerProvider,
    private val getProductDetail: GetProductDetailUseCase
) : BasePresenter<ProductSameCategoryView>() {

    fun loadSameCategoryProducts(categoryId: String, currentProductId: String) {
        view?.setEnabled(true)
        addDisposable(
            getProductDetail.getRelatedProducts(categoryId, currentProductId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(Consumer {
                    view?.setEnabled(false)
                    // An empty result only resets setEnabled, and no rows are shown.
                    if (it.isNotEmpty()) {
                        val productViewModel = it.map { product ->
                            toProductViewModel(product)
                        }
                        // Each product becomes a view model, then a carousel model, and an empty
                        // string is passed as the second argument.
                        view?.showComparatorRows(toCarouselModels(productViewModel), "")
                    }
                }, Consumer {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                    // ServiceUnavailableException gets its own view call, and other errors show
                    // their localized message, or an empty string when that is null.
                    if (it is ServiceUnavailableException) view?.showServiceUnavailable()
                    else view?.showText(it.localizedMessage ?: "")
                })
        )
    }
}
