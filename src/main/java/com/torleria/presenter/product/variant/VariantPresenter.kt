/*
 * Loads a product's variants in two requests for a VariantView: loadVariants gets the Variant list
 * for a product ID and passes it to loadVariantDetails, which fetches the products behind those
 * variants. Requests run on the io scheduler and results on the ui scheduler; setEnabled(true)
 * marks the start, and setEnabled(false) marks the end or a failure.
 */
package com.torleria.presenter.product.variant

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.product.variant.VariantView
import app.model.Variant
import detailusecase.GetProductDetailUseCase
import viewmodel.toVariantViewModels

class VariantPresenter(
    private val schedulers: SchedulerProvider,
    private val getProductDetail: GetProductDetailUseCase
) : BasePresenter<VariantView>() {

    fun loadVariantDetails(productVariantID: List<Variant>, productID: String) {
        view?.setEnabled(true)
        addDisposable(
            getProductDetail.getProductsByIds(productVariantID.map {
                it.productID.toString()
            })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({
                    view?.setEnabled(false)
                    // Products are paired with the same variant list to build view models, and
                    // productID passes through unchanged.
                    view?.showVariants(it.toVariantViewModels(productVariantID), productID)
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    Log.e("variant", it.localizedMessage ?: it.toString())
                    view?.setEnabled(false)
                })
        )
    }

    fun loadVariants(productID: String) {
        view?.setEnabled(true)

        getProductDetail.getProductPromotions(productID)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe({
                loadVariantDetails(
                    it,
                    productID
                )
            }, {
                FirebaseCrashlytics.getInstance().recordException(it)
                view?.setEnabled(false)
            })
    }
}
