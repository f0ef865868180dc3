package com.torleria.presenter.lists.detail

import cart.UpdateCartUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.utils.TolteckHelper
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.order.detail.toTolteckViewModel
import app.view.contract.TolteckDetailView
import usecase.CustomerListUseCase
import io.reactivex.Single
import app.model.ListProduct
import detailusecase.GetProductDetailUseCase
import app.viewmodel3.toListProductViewModel

class ListDetailPresenter(
        private val schedulers: SchedulerProvider,
        private val getCustomerList: CustomerListUseCase,
        private val updateCart: UpdateCartUseCase,
        private val productDetail: GetProductDetailUseCase
) : BasePresenter<TolteckDetailView>() {

    /**
     * Assigned only when loadProductList succeeds, so loadTolteck called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productList: List<ListProduct>

    fun removeProduct(listId: Int,
                      productId: String,
                      note: String?) {

        // Enter the loading state; the success and error branches both leave it with
        // setEnabled(false).
        view?.setEnabled(true)

        val loadProductListDisposable = getCustomerList
                .removeProduct(listId, productId, note)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({ result ->

                    // Cancel loading state
                    view?.setEnabled(false)
                    view?.showProgress()
                }) { throwable ->

                    // Record error on Crashlytics
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    // Cancel loading state
                    view?.setEnabled(false)
                }
        addDisposable(loadProductListDisposable)
    }

    /**
     * The raw result is kept in productList for loadTolteck, while the view gets mapped view
     * models sorted by domainName, so the two orders can differ.
     */
    fun loadProductList(listId: Int) {

        view?.setEnabled(true)

        // Load list products
        val loadProductListDisposable = getCustomerList
                .getProducts(listId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({ result ->

                    productList = result
                    // Cancel loading state
                    view?.setEnabled(false)
                    // Set product list
                    view?.showItems(result
                            .map { toListProductViewModel(it) }
                            .sortedBy { it.domain })
                }) { throwable ->

                    // Record error on Crashlytics
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    // Cancel loading state
                    view?.setEnabled(false)
                }
        addDisposable(loadProductListDisposable)
    }

    /**
     * Requires a prior successful loadProductList, because productList is read here.
     */
    fun loadTolteck(listTitle: String) {

        view?.setEnabled(true)

        // Load list tolteck
        val loadTolteckDisposable = TolteckHelper
                .setTolteck(listTitle, productList)
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .handleErrors()
                .subscribe({ tolteck ->

                    // Set list tolteck
                    view?.showTolteck(tolteck.toTolteckViewModel())
                    view?.setEnabled(false)
                }) { throwable ->
                    // Record error on Crashlytics
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    view?.showText(throwable.localizedMessage)
                    view?.setEnabled(false)
                }
        addDisposable(loadTolteckDisposable)
    }

    fun addProductsToCart(productsToAdd: List<Triple<Int, Int, String?>>) {

        view?.setEnabled(true)

        // Each Triple supplies the first three arguments in order (first, second, third), with
        // null for the fourth.
        val updateCartObservable = productsToAdd.map { productToAdd ->
            updateCart
                    .updateProduct(productToAdd.first,
                            productToAdd.second,
                            productToAdd.third,
                            null)
        }

        // Succeeds only after every update succeeds; the first failing update sends the whole
        // batch to the error branch. In RxJava an empty list also ends there, with
        // NoSuchElementException.
        val loadProductListDisposable = Single
                .zip(updateCartObservable) { _ ->
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({

                    view?.showEmptyState()
                    // Cancel loading state
                    view?.setEnabled(false)
                }) { throwable ->

                    // Record error on Crashlytics
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    // Cancel loading state
                    view?.setEnabled(false)
                    view?.showText("")
                }
        addDisposable(loadProductListDisposable)
    }

    /**
     * Both strings are parsed with toInt, so a non-numeric value throws NumberFormatException
     * here, outside the error handler.
     */
    fun updateProductQuantity(productId: String, quantityDifference: String, note: String?) {

        view?.setEnabled(true)

        val updateQuantityProductCartDisposable = updateCart
                .updateProduct(productId.toInt(),
                        quantityDifference.toInt(),
                        note,
                        null)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({ result ->

                    view?.showErrorRes(quantityDifference.toInt())

                    // Cancel loading state
                    view?.setEnabled(false)
                }) { throwable ->

                    // Record error on Crashlytics
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    view?.showText(throwable.localizedMessage)
                    // Cancel loading state
                    view?.setEnabled(false)
                    view?.showText("")
                }
        addDisposable(updateQuantityProductCartDisposable)
    }

    fun changeProductQuantity(listId: Int,
                              productId: String,
                              currentQuantity: Int,
                              newQuantity: Int,
                              addByRef: Boolean = false,
                              note: String?) {

        // An unchanged quantity does nothing, not even the loading state. Zero removes the
        // product, and any other value is sent as the new absolute quantity, e.g. 3 to 5 sends 5,
        // not 2.
        if (currentQuantity != newQuantity) {
            if (newQuantity == 0) {
                removeProduct(listId, productId, note)
            } else {
                view?.setEnabled(true)

                val changeProductQuantity = getCustomerList
                        .addProduct(listId, productId, newQuantity, note)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .handleErrors()
                        .subscribe({ result ->

                            // Cancel loading state
                            view?.setEnabled(false)
                            // Navigation happens before the addByRef follow-up, which is shown
                            // only on success; on failure addByRef hides progress instead.
                            view?.navigateBack()
                            if (addByRef)
                                view?.showRetry()
                        }) { throwable ->

                            // Record error on Crashlytics
                            FirebaseCrashlytics.getInstance().recordException(throwable)

                            // Cancel loading state
                            view?.setEnabled(false)
                            if (addByRef)
                                view?.hideProgress()
                        }
                addDisposable(changeProductQuantity)
            }
        }
    }
}
