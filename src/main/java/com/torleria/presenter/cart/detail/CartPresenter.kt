/*
 * Presenter for the cart screen: it loads the cart, changes it (clear, delete, move products
 * between the cart and the aside list, update quantities, change store) and pushes the results to
 * the view. Most actions follow one pattern: call view.setEnabled(true), zip a cart-changing
 * Single with getUserProfile.isProfileValid(), store the pair in updateCartData inside the zip
 * combiner on the io2 scheduler, then render from it on the ui scheduler and call
 * setEnabled(false) on success or error. updateCartData, productList, removedProduct and the
 * inherited currentValue carry state between calls. isCartInStock, requireProductList and
 * reportRemovedProduct read lateinit fields, so each needs an earlier successful load or change.
 */
package com.torleria.presenter.cart.detail

import android.util.Log
import app.cart.mapping.cartToHeader
import app.cart.mapping.cartToPriceSummary
import app.cart.mapping.toWeightViewModel
import app.cart.mapping.toCartProductViewModels
import app.cart.mapping.toCartProductViewModelsSimple
import app.cart.pickup.createAccess
import app.model.Cart
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.lists.NewListItem
import com.torleria.viewmodel.cart.CartProductViewModel
import io.reactivex.Single
import java.io.IOException
import repository.GetCartUseCase
import cart.UpdateCartUseCase
import interactor.GetUserProfileUseCase
import app.usecase.ChangeStoreUseCase

class CartPresenter(
    private val schedulers: SchedulerProvider,
    private val getCart: GetCartUseCase,
    private val getUserProfile: GetUserProfileUseCase,
    private val updateCart: UpdateCartUseCase,
    private val changeStore: ChangeStoreUseCase
) : CartDetailPresenter() {

    /**
     * Records which operation last removed or moved a product; reportRemovedProduct switches on it
     * to pick the reverse calls.
     */
    private enum class CartProductAction {
        DELETED_TO_CART,
        DELETED_TO_ASIDE,
        MOVE_FROM_CART_TO_ASIDE,
        MOVE_FROM_ASIDE_TO_CART
    }

    /**
     * Rebuilt from the cart's productList after a successful refresh, onFilterChanged,
     * deleteProduct2 or move. Until one of those succeeds, requireProductList throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productList: List<NewListItem>

    /**
     * Pairs the cart emitted by a use case with the Boolean from isProfileValid, which
     * showCartDetails forwards as the employee flag to toCartProductViewModelsSimple.
     */
    private data class UpdateCartData(val cart: Cart, val userIsEmployee: Boolean)

    /**
     * Written in the zip combiners and read in the success callbacks and isCartInStock. A failed
     * chain leaves the previous value in place, because the combiner never runs.
     */
    private lateinit var updateCartData: UpdateCartData

    /**
     * Set only in the success callbacks of deleteAsideProduct2, deleteProduct2,
     * putAsideProductToCart and putProductToAsideCart; reportRemovedProduct throws if none has
     * succeeded yet.
     */
    private lateinit var removedProduct: Pair<CartProductViewModel, CartProductAction>

    /**
     * Redraws only the aside list; the cart's own productList is drawn by showCartDetails.
     */
    private fun showCartSummary(cart: Cart) {
        view?.showProductList(toCartProductViewModels(cart.asideProductList))
    }

    private fun showCartDetails(cart: Cart, isEmployee: Boolean) {
        // Keeps totalWeight in currentValue so showCartProducts, showAsideProducts and
        // changeStoreAndRefresh can pass it to the view later without reloading.
        currentValue = cart.totalWeight
        view?.showHeader(cartToHeader(cart))
        view?.showShipping(cartToPriceSummary(cart))
        view?.showCoupon(createAccess(cart))
        view?.showPromotion(toWeightViewModel(cart))
        view?.showProducts(toCartProductViewModelsSimple(cart.productList, isEmployee))
    }

    /**
     * True when each product's quantity is at most its storeStock, and true for an empty list.
     * Example: quantity 3 with storeStock 2 makes it false. Throws if updateCartData was never
     * set.
     */
    fun isCartInStock(): Boolean = updateCartData.cart.productList.all {
        it.quantity <= it.storeStock
    }

    fun clearCart() {
        view?.setEnabled(true)
        // The employee flag comes from the returned cart's isEmployee rather than isProfileValid,
        // and updateCartData and productList are left unchanged.
        val cartSingle = updateCart.clearCart()

        val disposable = cartSingle
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .handleErrors().subscribe(
                { cart ->
                    showCartDetails(cart, cart.isEmployee)
                    view?.showEmpty()
                    view?.setEnabled(false)
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    // localizedMessage can be null; toString turns that into the text "null" so
                    // Log.e always gets a string.
                    Log.e("Error", error.localizedMessage.toString())
                    view?.setEnabled(false)
                }
            )

        addDisposable(disposable)
    }

    /**
     * Removes a product from the aside list and records DELETED_TO_ASIDE so reportRemovedProduct
     * can re-add it. Only the aside list is redrawn.
     */
    fun deleteAsideProduct2(
        cartProductViewModel: CartProductViewModel,
        nextSnackbarDisplayed: Boolean
    ) {
        view?.setEnabled(true)

        val deleteAsideSingle = updateCart.deleteAsideProduct(
            cartProductViewModel.productId,
            cartProductViewModel.quantity,
            cartProductViewModel.productColor?.codeColor,
            null
        )
        val userProfileSingle = getUserProfile.isProfileValid()

        // zip emits only after both Singles succeed; an error from either goes to the error
        // callback. The combiner returns Unit, so the success callbacks ignore their value and
        // read updateCartData instead.
        val disposable = Single.zip(deleteAsideSingle, userProfileSingle) { cart, isEmployee ->
            updateCartData = UpdateCartData(cart, isEmployee)
        }
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .handleErrors().subscribe(
                { _ ->
                    removedProduct = Pair(cartProductViewModel, CartProductAction.DELETED_TO_ASIDE)

                    // The undo paths in reportRemovedProduct pass false, so restoring a move shows
                    // no item count.
                    if (nextSnackbarDisplayed) view?.showItemCount(cartProductViewModel.productId)
                    showCartSummary(updateCartData.cart)

                    view?.setEnabled(false)
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                }
            )

        addDisposable(disposable)
    }

    /**
     * Removes a product from the cart and records DELETED_TO_CART. Unlike deleteAsideProduct2, it
     * redraws the cart details and rebuilds productList.
     */
    fun deleteProduct2(cartProductViewModel: CartProductViewModel, nextSnackbarDisplayed: Boolean) {
        view?.setEnabled(true)

        val deleteCartProductSingle = updateCart.deleteProduct(
            cartProductViewModel.productId,
            cartProductViewModel.quantity,
            cartProductViewModel.productColor?.codeColor,
            null
        )
        val userProfileSingle = getUserProfile.isProfileValid()

        val disposable = Single.zip(deleteCartProductSingle, userProfileSingle) { cart, isEmployee ->
            updateCartData = UpdateCartData(cart, isEmployee)
        }
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .handleErrors().subscribe(
                { _ ->
                    removedProduct = Pair(cartProductViewModel, CartProductAction.DELETED_TO_CART)

                    showCartDetails(updateCartData.cart, updateCartData.userIsEmployee)

                    // productId is turned into a string. Example: product 42, quantity 2, color
                    // "B" gives NewListItem("42", 2, "B").
                    productList = updateCartData.cart.productList.map {
                        NewListItem(it.productId.toString(), it.quantity, it.productColor?.codeColor)
                    }

                    view?.showEmpty()
                    if (nextSnackbarDisplayed) view?.showBadge(cartProductViewModel.productId)
                    view?.showNewItems(productList)

                    view?.setEnabled(false)
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                }
            )

        addDisposable(disposable)
    }

    fun showCartScreen() {
        view?.hideRefresh()
    }

    fun requireProductList(): List<NewListItem> {
        return productList
    }

    fun showCartProducts() {
        view?.showTotal(currentValue)
    }

    fun showAsideProducts() {
        view?.showDiscount(currentValue)
    }

    /**
     * Moves a product from the aside list into the cart by zipping three Singles. The value from
     * putAsideProductToCart is discarded, and the screen is drawn from the cart that
     * deleteAsideProduct emits.
     */
    fun putAsideProductToCart(
        cartProductViewModel: CartProductViewModel,
        nextSnackbarDisplayed: Boolean
    ) {

        view?.setEnabled(true)

        val putOnCartSingle = updateCart.putAsideProductToCart(
            cartProductViewModel.productId,
            cartProductViewModel.quantity,
            cartProductViewModel.productColor?.codeColor
        )
        val deleteAsideSingle = updateCart.deleteAsideProduct(
            cartProductViewModel.productId,
            cartProductViewModel.quantity,
            cartProductViewModel.productColor?.codeColor,
            null
        )
        val userProfileSingle = getUserProfile.isProfileValid()

        val disposable =
            Single.zip(putOnCartSingle, deleteAsideSingle, userProfileSingle) { _, cart, isEmployee ->
                updateCartData = UpdateCartData(cart, isEmployee)
            }
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.ui())
                .handleErrors().subscribe(
                    { _ ->
                        view?.setEnabled(false)

                        // Recorded as MOVE_FROM_ASIDE_TO_CART so the undo puts the product back
                        // aside and deletes it from the cart.
                        removedProduct = Pair(
                            cartProductViewModel,
                            CartProductAction.MOVE_FROM_ASIDE_TO_CART
                        )

                        // Both lists are redrawn because the product left one list and joined the
                        // other.
                        showCartDetails(updateCartData.cart, updateCartData.userIsEmployee)
                        showCartSummary(updateCartData.cart)

                        productList = updateCartData.cart.productList.map {
                            NewListItem(it.productId.toString(), it.quantity, it.productColor?.codeColor)
                        }

                        view?.showEmpty()
                        if (nextSnackbarDisplayed) view?.showPage(cartProductViewModel.productId)
                        view?.showNewItems(productList)
                    },
                    { error ->
                        FirebaseCrashlytics.getInstance().recordException(error)
                        view?.setEnabled(false)
                    }
                )

        addDisposable(disposable)
    }

    /**
     * The reverse of putAsideProductToCart. The value from putProductToAside is discarded, and the
     * cart emitted by deleteProduct drives the view. nextSnackbarDisplayed defaults to true.
     */
    fun putProductToAsideCart(
        cartProductViewModel: CartProductViewModel,
        nextSnackbarDisplayed: Boolean = true
    ) {
        view?.setEnabled(true)

        val putProductToAsideSingle = updateCart.putProductToAside(
            cartProductViewModel.productId,
            cartProductViewModel.quantity,
            cartProductViewModel.productColor?.codeColor
        )
        val deleteProductSingle = updateCart.deleteProduct(
            cartProductViewModel.productId,
            cartProductViewModel.quantity,
            cartProductViewModel.productColor?.codeColor,
            null
        )
        val userProfileSingle = getUserProfile.isProfileValid()

        val disposable =
            Single.zip(putProductToAsideSingle, deleteProductSingle, userProfileSingle) { _, cart, isEmployee ->
                updateCartData = UpdateCartData(cart, isEmployee)
            }
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.ui())
                .handleErrors().subscribe(
                    { _ ->
                        view?.setEnabled(false)

                        removedProduct = Pair(
                            cartProductViewModel,
                            CartProductAction.MOVE_FROM_CART_TO_ASIDE
                        )
                        showCartDetails(updateCartData.cart, updateCartData.userIsEmployee)
                        showCartSummary(updateCartData.cart)

                        productList = updateCartData.cart.productList.map {
                            NewListItem(it.productId.toString(), it.quantity, it.productColor?.codeColor)
                        }

                        view?.showEmpty()
                        if (nextSnackbarDisplayed) view?.showQuantity(cartProductViewModel.productId)
                        view?.showNewItems(productList)
                    },
                    { error ->
                        FirebaseCrashlytics.getInstance().recordException(error)
                        view?.setEnabled(false)
                    }
                )

        addDisposable(disposable)
    }

    /**
     * Undoes the last recorded removal or move with the same product id, quantity and color. Each
     * call below starts its own chain. After a move is undone, the success callback of
     * deleteAsideProduct2 or deleteProduct2 overwrites removedProduct with DELETED_TO_ASIDE or
     * DELETED_TO_CART.
     */
    fun reportRemovedProduct(nextSnackbarDisplayed: Boolean) {
        when (removedProduct.second) {
            CartProductAction.DELETED_TO_ASIDE -> {
                // Puts the deleted product back on the aside list with its earlier quantity and
                // color.
                updateAsideProduct(
                    removedProduct.first.productId,
                    removedProduct.first.quantity, removedProduct.first.productColor?.codeColor, null
                )

                view?.showDialog("Supprimer", "Produits mis de côté")
            }

            CartProductAction.DELETED_TO_CART -> {
                // Restores the deleted product in the cart through updateProduct, passing
                // nextSnackbarDisplayed through.
                onFilterChanged(
                    removedProduct.first.productId,
                    removedProduct.first.quantity, removedProduct.first.productColor?.codeColor, null, nextSnackbarDisplayed
                )

                view?.showDialog("Supprimer", "Panier")
            }

            CartProductAction.MOVE_FROM_CART_TO_ASIDE -> {
                // Puts the product back in the cart, then removes it from the aside list with
                // false so no item count is shown.
                onFilterChanged(
                    removedProduct.first.productId,
                    removedProduct.first.quantity, removedProduct.first.productColor?.codeColor, null, nextSnackbarDisplayed
                )

                deleteAsideProduct2(
                    removedProduct.first,
                    false
                )

                view?.showDialog("Deplacer depuis", "Panier")
            }

            CartProductAction.MOVE_FROM_ASIDE_TO_CART -> {
                // Puts the product back aside, then removes it from the cart with false so
                // showBadge is skipped.
                updateAsideProduct(
                    removedProduct.first.productId,
                    removedProduct.first.quantity, removedProduct.first.productColor?.codeColor, null
                )

                deleteProduct2(
                    removedProduct.first,
                    false
                )

                view?.showDialog("Deplacer depuis", "Produits mis de côté")
            }
        }
    }

    /**
     * Calls changeStore.isStoreFavorite, ignores the emitted value, and on success reloads through
     * refresh.
     */
    fun changeStoreAndRefresh(storeId: Int) {
        view?.setEnabled(true)
        val changeStoreSingle = changeStore.isStoreFavorite(storeId)

        val disposable = changeStoreSingle
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe(
                { _ ->
                    view?.setEnabled(false)
                    view?.hideProgress3()
                    refresh()
                    // currentValue here is whatever is stored when this line runs; refresh updates
                    // it only in its own success callback.
                    view?.showDiscount(currentValue)
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                }
            )

        addDisposable(disposable)
    }

    /**
     * Same request as changeStoreAndRefresh, but the success path neither calls setEnabled(false)
     * nor showDiscount. refresh makes its own setEnabled calls.
     */
    fun changeStoreQuietly(storeId: Int) {
        view?.setEnabled(true)
        val changeStoreSingle = changeStore.isStoreFavorite(storeId)

        val disposable = changeStoreSingle
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe(
                { _ ->
                    view?.hideProgress3()
                    refresh()
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                }
            )

        addDisposable(disposable)
    }

    /**
     * Sets an aside product's quantity and color and redraws only the aside list. On error the
     * view also gets showEmptyCart.
     */
    fun updateAsideProduct(
        productId: Int,
        quantity: Int,
        colorCode: String?,
        storeId: String?
    ) {
        view?.setEnabled(true)

        val updateCartSingle = updateCart.updateCartAsideProduct(
            productId,
            quantity,
            colorCode,
            storeId
        )
        val userProfileSingle = getUserProfile.isProfileValid()

        val disposable = Single.zip(updateCartSingle, userProfileSingle) { cart, isEmployee ->
            updateCartData = UpdateCartData(cart, isEmployee)
        }
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .handleErrors().subscribe(
                { _ ->
                    showCartSummary(updateCartData.cart)
                    view?.showEmpty()
                    view?.setEnabled(false)
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                    view?.showEmptyCart()
                }
            )

        addDisposable(disposable)
    }

    override fun refresh() {
        view?.setEnabled(true)

        // cache() shares a single subscription to observeCart between the zip and the fallback
        // below, so the cart is fetched at most once per refresh.
        val getCartSingle = getCart.observeCart().cache()
        // With the network gone, the employee flag is the one the kept cart carries.
        val userProfileSingle = getUserProfile.isProfileValid().onErrorResumeNext { error: Throwable ->
            if (error is IOException) getCartSingle.map { it.isEmployee } else Single.error(error)
        }

        // Full reload: redraws the details, the aside list and productList. It is also called
        // after a store change.
        val disposable = Single.zip(getCartSingle, userProfileSingle) { cart, isEmployee ->
            updateCartData = UpdateCartData(cart, isEmployee)
        }
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .handleErrors().subscribe(
                { _ ->
                    showCartDetails(updateCartData.cart, updateCartData.userIsEmployee)
                    showCartSummary(updateCartData.cart)

                    productList = updateCartData.cart.productList.map {
                        NewListItem(it.productId.toString(), it.quantity, it.productColor?.codeColor)
                    }

                    view?.showNewItems(productList)
                    view?.setEnabled(false)
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                    // On error the view gets an empty text in place of content.
                    view?.showText("")
                }
            )

        addDisposable(disposable)
    }

    /**
     * Updates a cart product through updateProduct; productId may be null and is passed on
     * unchanged. The aside list is not redrawn. reportRemovedProduct also uses this to put
     * products back in the cart.
     */
    override fun onFilterChanged(
        productId: Int?,
        quantity: Int,
        color: String?,
        storeId: String?,
        nextSnackbarDisplayed: Boolean
    ) {
        view?.setEnabled(true)

        val updateCartSingle =
            updateCart.updateProduct(productId, quantity, color, storeId)
        val userProfileSingle = getUserProfile.isProfileValid()

        val disposable = Single.zip(updateCartSingle, userProfileSingle) { cart, isEmployee ->
            updateCartData = UpdateCartData(cart, isEmployee)
        }
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .handleErrors().subscribe(
                { _ ->
                    showCartDetails(updateCartData.cart, updateCartData.userIsEmployee)

                    productList = updateCartData.cart.productList.map {
                        NewListItem(it.productId.toString(), it.quantity, it.productColor?.codeColor)
                    }

                    view?.showEmpty()
                    view?.showNewItems(productList)
                    view?.setEnabled(false)
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                    // As in updateAsideProduct, a failure also calls showEmptyCart.
                    view?.showEmptyCart()
                }
            )

        addDisposable(disposable)
    }
}
