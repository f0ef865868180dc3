/*
 * Drives the cart pickup screen. Each public action sets the view's enabled flag, zips cart use
 * cases with the profile validity check on the io scheduler, and handles the result on the ui
 * scheduler. A successful result goes through showCart, which caches the product list and weight
 * in fields and then either updates the view or closes it when the cart is empty. A failure is
 * recorded to Crashlytics and only resets the enabled flag. Each subscription is passed to
 * addDisposable.
 */
package com.torleria.presenter.cart.pickup

import app.cart.mapping.cartToHeader
import app.cart.mapping.cartToPriceSummary
import app.cart.mapping.toWeightViewModel
import app.cart.pickup.CartPickupProductViewModel
import app.cart.pickup.toCartPickupProducts
import app.model.Cart
import repository.GetCartUseCase
import cart.UpdateCartUseCase
import interactor.GetUserProfileUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.lists.NewListItem
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

class CartPickupPresenter(
    private val schedulers: SchedulerProvider,
    private val getCart: GetCartUseCase,
    private val getUserProfile: GetUserProfileUseCase,
    private val updateCart: UpdateCartUseCase
) : BasePresenter<CartPickupView>() {

    /**
     * Holds the cart's totalWeight from the last showCart and stays 0 until a cart has loaded.
     */
    private var total: Float = 0F
    /**
     * Set by showCart and read by showCartProducts, which throws if no cart load has succeeded
     * yet.
     */
    private lateinit var productList: List<NewListItem>
    /**
     * Written inside the zip combiner of putProductToAsideCart and read in its success callback,
     * because that zip emits Unit rather than the cart.
     */
    private lateinit var updateCartData: UpdateCartData


    /**
     * Redraws from the cart that the update returns. The ean is always null, and the result of
     * isProfileValid is passed on as the employee flag.
     */
    fun addToCart(productId: Int, quantity: Int, codeColor: String?) {

        view?.setEnabled(true)
        val cartData = Single.zip(
            updateCart.updateProduct(
                productId = productId,
                quantity = quantity,
                codeColor = codeColor,
                ean = null
            ),
            getUserProfile.isProfileValid(),
            BiFunction<Cart, Boolean, UpdateCartData> { cart, isEmployee ->
                UpdateCartData(
                    cart = cart,
                    userIsEmployee = isEmployee
                )
            })
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe({
                showCart(it.cart, it.userIsEmployee)
                // onRefresh runs after showCart, so the fields already hold the new cart.
                view?.onRefresh()
                view?.setEnabled(false)
            }, {
                // An error from either zipped source ends here, and the view keeps its previous
                // cart.
                FirebaseCrashlytics.getInstance().recordException(it)
                view?.setEnabled(false)
            })

        addDisposable(cartData)
    }


    /**
     * Uses the same zip as addToCart but with the current cart, and it does not call onRefresh.
     */
    fun loadCart() {

        view?.setEnabled(true)
        val cartDisposable =
            Single.zip(
                getCart.observeCart(),
                getUserProfile.isProfileValid(),
                BiFunction<Cart, Boolean, UpdateCartData> { cart, isEmployee ->
                    UpdateCartData(
                        cart = cart,
                        userIsEmployee = isEmployee
                    )
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({
                    view?.setEnabled(false)
                    showCart(it.cart, it.userIsEmployee)
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                })

        addDisposable(cartDisposable)
    }

    fun showCartProducts() {
        view?.showPriceList(total, productList)
    }


    /**
     * The combiner discards the delete result and keeps the cart from the aside call. If any of
     * the three sources fails, the combiner never runs, so updateCartData keeps its old value or
     * stays unset.
     */
    fun putProductToAsideCart(cartProductViewModel: CartPickupProductViewModel) {

        view?.setEnabled(true)
        val updateCartSingle = with(cartProductViewModel) {
            Single.zip(
                updateCart.deleteProduct(
                    productId = productId,
                    quantity = quantity,
                    codeColor = productColor?.codeColor,
                    null
                ),
                updateCart.putProductToAside(
                    productId = productId,
                    quantity = quantity,
                    codeColor = productColor?.codeColor
                ),
                getUserProfile.isProfileValid(),
                Function3<Cart, Cart, Boolean, Unit> { _, cart, isEmployee ->
                    updateCartData = UpdateCartData(
                        cart = cart,
                        userIsEmployee = isEmployee
                    )
                }
            )
        }

        val disposable = updateCartSingle.subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe({
                view?.setEnabled(false)
                showCart(updateCartData.cart, updateCartData.userIsEmployee)

                // Rebuilds the same list that showCart just set, from the same cart.
                productList = updateCartData.cart.productList.map { product ->
                    NewListItem(
                        productId = product.productId.toString(),
                        quantity = product.quantity,
                        codeColor = product.productColor?.codeColor
                    )
                }

                if (productList.isEmpty()) {
                    view?.close()
                }

                view?.onRefresh()
            }, {
                FirebaseCrashlytics.getInstance().recordException(it)
                view?.setEnabled(false)
            })

        addDisposable(disposable)
    }


    /**
     * Every action renders through here. The header is shown even for an empty cart, just before
     * the view is closed.
     */
    private fun showCart(cart: Cart, isEmployee: Boolean) {

        productList = cart.productList.map {
            NewListItem(
                productId = it.productId.toString(),
                quantity = it.quantity,
                codeColor = it.productColor?.codeColor
            )
        }

        total = cart.totalWeight

        // Checkout needs a non-empty cart, an unavailable pickup count of zero, and every product
        // available, pickup-enabled and in stock. For example, one product with storeStock 1 and
        // quantity 2 makes this false.
        val pickupIsAvailable =
            cart.productList.isNotEmpty() && cart.unavailablePickupProductsCount == 0 && cart.productList.all {
                it.isAvailable && it.isPickupAvailable && it.storeStock >= it.quantity
            }


        view?.showHeader(cartToHeader(cart))

        if (productList.isEmpty()) {
            view?.close()
        } else {
            view?.showItems(toCartPickupProducts(cart, isEmployee))
            view?.showCartDetails(cartToPriceSummary(cart))
            view?.showSummary(toWeightViewModel(cart))

            view?.setCheckoutEnabled(pickupIsAvailable)
        }
    }


    /**
     * Pairs the cart with the profile validity flag so that zip can emit both as one value.
     */
    private data class UpdateCartData(val cart: Cart, val userIsEmployee: Boolean)

}
