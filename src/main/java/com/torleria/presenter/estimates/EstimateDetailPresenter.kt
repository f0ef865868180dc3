package com.torleria.presenter.estimates

import app.estimate.view.OrderDetailView
import app.estimates.EstimateProductViewModel
import app.estimates.toProductViewModel
import app.estimates.toViewModel
import app.model.EstimateItem
import app.model.EstimateProduct
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.utils.TolteckHelper
import com.torleria.domain.model.Tolteck
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.order.detail.toTolteckViewModel
import com.torleria.viewmodel.estimates.EstimateViewModel
import io.reactivex.Single
import cart.UpdateCartUseCase
import app.domain.repository.EstimateRepository

class EstimateDetailPresenter(
    private val schedulers: SchedulerProvider,
    private val getEstimates: EstimateRepository,
    private val updateCart: UpdateCartUseCase
) : BasePresenter<OrderDetailView>() {

    var products: List<EstimateProduct> = emptyList()

    /**
     * Both requests must succeed before anything is shown: if either fails, the error branch runs
     * and neither result reaches the view.
     */
    fun loadEstimateById(estimateId: Int) {
        // Every request sets enabled to true first and sets it back to false on both success and
        // error, so a failure never leaves it true.
        view?.setEnabled(true)
        val estimatesWithProducts = handleErrors(
            Single.zip(
                getEstimates.getEstimates(),
                getEstimates.getEstimateProducts(estimateId.toString())
            ) { allEstimates: List<EstimateItem>, estimateProducts: List<EstimateProduct> ->
                combineEstimateProducts(estimateId, allEstimates, estimateProducts)
            }
        )
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
        addDisposable(
            estimatesWithProducts.subscribe(
                { result ->
                    view?.apply {
                        setEnabled(false)
                        // The estimate is null when no item's numberField matches estimateId; the
                        // products are still shown in that case.
                        result.first?.let { showEstimate(it) }
                        showEstimates(result.second)
                    }
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                })
        )
    }

    /**
     * Sends whatever the last loadEstimateProducts call stored in products, or an empty list if it
     * has not run yet.
     */
    fun loadTolteck(estimate: EstimateViewModel) {
        view?.setEnabled(true)
        val tolteckSingle = handleErrors(
            TolteckHelper
                .createEstimate(estimate.id.toString(), products)
                .observeOn(schedulers.mainThread)
                .subscribeOn(schedulers.io)
        )
        addDisposable(tolteckSingle.subscribe({ tolteck: Tolteck ->
            view?.showTolteck(toTolteckViewModel(tolteck))
            view?.setEnabled(false)
        }, { error: Throwable ->
            FirebaseCrashlytics.getInstance().recordException(error)
            // Falls back to an empty string when the error carries no message.
            view?.showText(error.localizedMessage ?: "")
            view?.setEnabled(false)
        }))
    }


    fun loadEstimateProducts(estimate: EstimateViewModel) {
        view?.setEnabled(true)
        val productsSingle = handleErrors(
            getEstimates.getEstimateProducts(estimate.id.toString())
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.mainThread)
        )
        addDisposable(
            productsSingle.subscribe(
                { products: List<EstimateProduct> ->
                    view?.setEnabled(false)
                    view?.showEstimate(estimate)
                    // Only this method updates products; loadEstimateById shows products without
                    // storing them.
                    this.products = products
                    view?.showEstimates(products.map { it.toProductViewModel() })
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                })
        )
    }

    private fun combineEstimateProducts(
        estimateId: Int,
        allEstimates: List<EstimateItem>,
        estimateProducts: List<EstimateProduct>
    ): Pair<EstimateViewModel?, List<EstimateProductViewModel>> {
        // Takes the first match if several items share the same numberField.
        val estimate = allEstimates.find { it.number == estimateId }?.toViewModel()
        val products = estimateProducts.map { it.toProductViewModel() }
        return Pair(estimate, products)
    }


    fun updateProductQuantity(productId: Int, quantity: Int) {
        view?.setEnabled(true)
        val cartSingle = handleErrors(
            updateCart.updateProduct(productId, quantity, null, null)
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.mainThread)
        )
        addDisposable(
            cartSingle.subscribe(
                {
                    view?.hideProgress()
                    view?.setEnabled(false)
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                    view?.showText("")
                })
        )
    }

    /**
     * Each pair is (productId, quantity), passed in the same order as in updateProductQuantity. An
     * empty list reaches the error branch, because RxJava's zip signals NoSuchElementException
     * when given no sources.
     */
    fun addProductsToCart(productsToAdd: List<Pair<Int, Int>>) {
        view?.setEnabled(true)
        val updates = productsToAdd.map {
            updateCart.updateProduct(it.first, it.second, null, null)
        }
        // Waits for every cart update to finish; their results are ignored.
        val addSingle = handleErrors(
            Single.zip(updates) {}
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.mainThread)
        )
        addDisposable(
            addSingle.subscribe({
                view?.showLoading()
                view?.setEnabled(false)
            }, { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                view?.setEnabled(false)
                view?.showText("")
            })
        )
    }

}
