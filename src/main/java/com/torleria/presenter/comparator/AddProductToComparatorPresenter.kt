/*
 * Checks on the io scheduler whether a product is available and handles the answer on the Android
 * main thread. An available id goes to onProductSelected and any other answer to
 * showProductNotFound. A failed check is recorded to Crashlytics and treated as not found. Both
 * outcomes end with setEnabled(false), after the setEnabled(true) at the start.
 */
package com.torleria.presenter.comparator

import app.comparator.ComparatorView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import detailusecase.GetProductDetailUseCase

class AddProductToComparatorPresenter(private val getProductDetailUseCase: GetProductDetailUseCase) :
  BasePresenter<ComparatorView>() {

  fun checkProductExists(productId: String) {
    view?.setEnabled(true)
    getProductDetailUseCase.isProductAvailable(productId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ exists: Boolean ->
        when {
          exists -> view?.onProductSelected(productId)
          else -> view?.showProductNotFound()
        }
        view?.setEnabled(false)
      }, {
        FirebaseCrashlytics.getInstance().recordException(it)
        view?.showProductNotFound()
        view?.setEnabled(false)
      })
  }
}
