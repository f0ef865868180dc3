package com.torleria.presenter.cart.pickup

import app.cart.mapping.cartToHeader
import app.cart.mapping.cartToPriceSummary
import app.cart.mapping.cartToWeight
import app.cart.pickup.CartPickupProductViewModel
import app.cart.pickup.toCartPickupProducts
import app.model.Cart
import app.usecase.cart.GetCartUseCase
import app.usecase.cart.UpdateCartUseCase
import app.usecase.profile.GetUserProfileUseCase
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

    private var total: Float = 0F
    private lateinit var productList: List<NewListItem>
    private lateinit var updateCartData: UpdateCartData


    fun addToCart(productId: Int, quantity: Int, codeColor: String?) {

        // setEnabled(true) here is set back to false in both the success and the error branch
        // below.
        view?.setEnabled(true)
        // Zip emits only when both the cart update and the profile lookup succeed; either failure
        // goes to the error branch.
        val cartData = Single.zip(
            updateCart.addProduct(
                productId = productId,
                quantity = quantity,
                codeColor = codeColor,
                givenPrice = null
            ),
            getUserProfile.execute(),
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
                // The cart is shown before onRefresh, so the refresh sees the new productList and
                // total.
                showCart(it.cart, it.userIsEmployee)
                view?.onRefresh()
                view?.setEnabled(false)
            }, {
                FirebaseCrashlytics.getInstance().recordException(it)
                view?.setEnabled(false)
            })

        addDisposable(cartData)
    }


    fun loadCart() {

        view?.setEnabled(true)
        val cartDisposable =
            Single.zip(
                getCart.execute(),
                getUserProfile.execute(),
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
        // productList is lateinit, so calling this before any load or update has succeeded throws
        // UninitializedPropertyAccessException.
        view?.showPriceList(total, productList)
    }


    fun putProductToAsideCart(cartProductViewModel: CartPickupProductViewModel) {

        view?.setEnabled(true)
        val updateCartSingle = with(cartProductViewModel) {
            // The updateProduct result is discarded; the cart shown afterwards is the one returned
            // by addProductToAside.
            Single.zip(
                updateCart.updateProduct(
                    productId = productId,
                    quantity = quantity,
                    codeColor = productColor?.codeColorValue
                ),
                updateCart.addProductToAside(
                    productId = productId,
                    quantity = quantity,
                    codeColor = productColor?.codeColorValue,
                    null
                ),
                getUserProfile.execute(),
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
                // updateCartData is assigned inside the zip function, which runs before this
                // callback, so it is initialized here.
                showCart(updateCartData.cart, updateCartData.userIsEmployee)

                productList = updateCartData.cart.productList.map { product ->
                    NewListItem(
                        productId = product.productIdValue.toString(),
                        quantity = product.quantityValue,
                        codeColor = product.productColorValue?.codeColorValue
                    )
                }

                // An empty cart returned by the aside call closes the screen.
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


    private fun showCart(cart: Cart, isEmployee: Boolean) {

        productList = cart.productList.map {
            NewListItem(
                productId = it.productIdValue.toString(),
                quantity = it.quantityValue,
                codeColor = it.productColorValue?.codeColorValue
            )
        }

        // total holds the cart weight, not its price.
        total = cart.getTotalWeightAlt()

        // Checkout needs a non-empty cart where every product is available, can be picked up, and
        // has store stock covering its quantity. For example, stock 2 for quantity 3 disables it.
        val pickupIsAvailable =
            cart.productList.isNotEmpty() && cart.unavailablePickupProductsCount == 0 && cart.productList.all {
                it.availableValue && it.pickupAvailable && it.storeStockValue >= it.quantityValue
            }


        // The header is shown even when an empty cart closes the screen.
        view?.showHeader(cart.cartToHeader())

        if (productList.isEmpty()) {
            view?.close()
        } else {
            view?.showItems(cart.toCartPickupProducts(isEmployee))
            view?.showCartDetails(cart.cartToPriceSummary())
            view?.showSummary(cart.cartToWeight())

            view?.setCheckoutEnabled(pickupIsAvailable)
        }
    }


    /**
     * Holds one zip result: the cart together with the employee flag.
     */
    private data class UpdateCartData(val cart: Cart, val userIsEmployee: Boolean)

}
