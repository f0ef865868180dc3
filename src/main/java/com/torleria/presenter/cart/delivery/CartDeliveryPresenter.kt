/*
 * Loads the delivery cart, applies product moves and quantity changes, and pushes the result to a
 * CartTotalsView. Each public action zips a cart Single with the profile check, subscribes on the
 * io scheduler and observes on the main thread. The zip combiner stores the pair in
 * updateCartData, and renderCart then reads it. showTotals reuses total and updateCartData, so it
 * needs one successful load first.
 */
package com.torleria.presenter.cart.delivery

import interactor.GetUserProfileUseCase
import app.cart.mapping.CartDeliveryProductViewModel
import app.cart.mapping.cartToDeliveryProducts
import app.cart.mapping.cartToHeader
import app.cart.mapping.toWeightViewModel
import app.cart.view.CartTotalsView
import app.model.Cart
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import io.reactivex.Single
import repository.GetCartUseCase
import cart.UpdateCartUseCase

class CartDeliveryPresenter(
    private val schedulers: SchedulerProvider,
    private val getCart: GetCartUseCase,
    private val getUserProfile: GetUserProfileUseCase,
    private val updateCart: UpdateCartUseCase
) : BasePresenter<CartTotalsView>() {

    /**
     * Written inside each zip combiner and read by the success callbacks and showTotals. Being
     * lateinit, reading it before the first successful zip throws.
     */
    private lateinit var updateCartData: UpdateCartData
    /**
     * Taken from the cart's totalWeight on each render, so showTotals can report it without
     * reloading.
     */
    private var total = 0.0f
    private var zipCode = ""

    /**
     * With isAvailableVL set, the cart counts as ready outright. Otherwise it needs at least one
     * product, no unavailable products and enough delivery stock on every line. A line with
     * quantity 3 and deliveryStock 2 makes it false, and so does an empty list.
     */
    private fun Cart.allItemsReadyForDelivery(): Boolean =
        if (isAvailableVL) {
            true
        } else {
            productList.isNotEmpty() &&
                unavailableDeliveryProductsCount == 0 &&
                productList.all { it.isAvailable && it.isDeliverable && it.deliveryStock >= it.quantity }
        }

    /**
     * Shared by all three loads, which fill total first so that a later showTotals matches what
     * was just shown.
     */
    private fun renderCart(cart: Cart, isEmployee: Boolean) {
        total = cart.totalWeight
        view?.showHeader(cartToHeader(cart))
        view?.showList(cartToDeliveryProducts(cart, isEmployee, cart.isAvailableVL))
        view?.showPromotion(cart.totalWeight.toWeightViewModel())
        view?.setAllItemsReadyForDelivery(cart.allItemsReadyForDelivery())
    }

    fun getCart(zipCode: String) {
        this.zipCode = zipCode
        // The view is set enabled before the request and set back to false in both the success and
        // the error callback.
        view?.setEnabled(true)

        val cartSource = getCart.getCartByZipCode(zipCode, null)
        val userProfileSource = getUserProfile.isProfileValid()

        val disposable =
            Single
                .zip(cartSource, userProfileSource) { cart: Cart, isEmployee: Boolean ->
                    updateCartData = UpdateCartData(cart, isEmployee)
                }.subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .handleErrors()
                .subscribe(
                    {
                        renderCart(updateCartData.cart, updateCartData.userIsEmployee)
                        view?.setEnabled(false)
                    },
                    {
                        // Errors are recorded but not rendered, so the view keeps whatever it
                        // showed last.
                        FirebaseCrashlytics.getInstance().recordException(it)
                        view?.setEnabled(false)
                    }
                )

        addDisposable(disposable)
    }

    fun showTotals() {
        view?.showTotal(total, updateCartData.cart.isAvailableVL)
    }

    fun putProductAside(cartDeliveryProductViewModel: CartDeliveryProductViewModel) {
        view?.setEnabled(true)

        val productId = cartDeliveryProductViewModel.productId
        val quantity = cartDeliveryProductViewModel.quantity
        val productColor = cartDeliveryProductViewModel.productColor

        val putAside = updateCart.putProductToAside(productId, quantity, productColor?.codeColor)
        val putAsideInStore = updateCart.deleteProduct(productId, quantity, productColor?.codeColor, null)
        val userProfileSource = getUserProfile.isProfileValid()

        val disposable =
            Single
                .zip(putAside, putAsideInStore, userProfileSource) { _, cart, isEmployee ->
                    updateCartData = UpdateCartData(cart, isEmployee)
                }.subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .handleErrors()
                .subscribe(
                    {
                        // Here the view is set back to false before rendering, whereas the other
                        // two loads render first.
                        view?.setEnabled(false)
                        renderCart(updateCartData.cart, updateCartData.userIsEmployee)
                        view?.showEmpty()
                    },
                    {
                        FirebaseCrashlytics.getInstance().recordException(it)
                        view?.setEnabled(false)
                    }
                )

        addDisposable(disposable)
    }

    fun updateProductQuantity(productId: Int, quantity: Int, zipCode: String, storeId: String?) {
        view?.setEnabled(true)

        val cartSource = updateCart.updateQuantity(productId, quantity, zipCode, storeId)
        val userProfileSource = getUserProfile.isProfileValid()

        val disposable =
            Single
                .zip(cartSource, userProfileSource) { cart: Cart, isEmployee: Boolean ->
                    updateCartData = UpdateCartData(cart, isEmployee)
                }.subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .handleErrors()
                .subscribe(
                    {
                        renderCart(updateCartData.cart, updateCartData.userIsEmployee)
                        view?.showEmpty()
                        view?.setEnabled(false)
                    },
                    {
                        FirebaseCrashlytics.getInstance().recordException(it)
                        view?.setEnabled(false)
                    }
                )

        addDisposable(disposable)
    }

    /**
     * Holds one zip result so that the success callback can read the cart and the profile flag
     * together.
     */
    private data class UpdateCartData(
        val cart: Cart,
        val userIsEmployee: Boolean
    )
}
