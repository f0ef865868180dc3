package com.torleria.presenter.cart.summary

import cart.GetCartUseCase
import app.cart.view.CartCheckoutView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.model.Cart
import com.torleria.domain.model.StoreUser
import com.torleria.domain.model.User
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.viewmodel.cart.CartSummaryInformationViewModel
import io.reactivex.Single
import app.cart.mapping.CartCheckoutInformationFactory
import mapping.CartPaymentMethodItem
import mapping.cartToHeader
import mapping.cartToPriceSummary
import mapping.specialOfferToViewModel
import mapping.toCartProductViewModelsSimple
import mapping.toUserBilling
import pickup.toStoreInformation
import storeuser.GetStoreUser

class CartSummaryPresenter(
  private val schedulers: SchedulerProvider,
  private val getCartUseCase: GetCartUseCase,
  private val getStoreUserUseCase: GetStoreUser
) : BasePresenter<CartCheckoutView>() {

  fun loadCartSummary(cartInformation: CartSummaryInformationViewModel) {
    val addressId = cartInformation.addressId
    val storeId = cartInformation.storeId
    val cartId = cartInformation.cartId
    val userId = cartInformation.userId
    // A store-specific cart is only loaded when store, cart and user are all known
    val cartSingle: Single<Cart> = if (storeId != null && cartId != null && userId != null) {
      getCartUseCase.getCartForStore(storeId, addressId)
    } else {
      // Used whenever any of the store, cart or user id is missing.
      getCartUseCase.currentCart
    }

    // Set to true before the request starts; both the success and the error callback set it back
    // to false.
    getView()?.setEnabled(true)

    // Zip keeps the list order. Index 0 is the cart and index 1 is the store-user pair, and the
    // casts below rely on that order.
    val stream = Single.zip(
        listOf(cartSingle, getStoreUserUseCase.getStoreUserWithUser())
      ) { it }
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.mainThread())
      .handleErrors()
      .subscribe({ results: Array<Any> ->
        val c = results[0] as Cart
        // The Pair type arguments are erased at runtime, so a mismatch only fails when first or
        // second is used.
        val user = results[1] as Pair<StoreUser, User>
        val products = c.products.toCartProductViewModelsSimple()
        getView()?.showHeader(c.cartToHeader())
        getView()?.showProducts(products)
        getView()?.showPromotion(CartPaymentMethodItem.fromCart(c))
        getView()?.showSummary(cartInformation)
        getView()?.showShippingMethod(c.cartToPriceSummary(), cartInformation.shippingMethod.isPickup)

        val checkoutInformation = CartCheckoutInformationFactory.create(
          c.cartId.toString(), cartInformation,
          c.totalPriceAlt,
          c.articleCountAlt,
          c.totalVATAlt,
          c.deliveryVAT,
          c.deliveryPriceWithoutVAT,
          c.specialOffer.specialOfferToViewModel(),
          c.subTotalPriceWithoutVATAlt
        )
        getView()?.showCheckoutInfo(checkoutInformation, products)

        when (cartInformation.step) {
          // Step 1 requires cartId and userId to be set, or the !! throws.
          1 -> getView()?.showPaymentError(
            cartInformation.cartId!!,
            cartInformation.userId!!
          )
        }

        getView()?.showDelivery(user.first.toStoreInformation())
        getView()?.showPayment(user.second.toUserBilling())
        getView()?.showStep(STEP_CART_SUMMARY)
        getView()?.setEnabled(false)
      }, {
        // A failure from either source lands here, because zip fails as soon as one Single fails.
        FirebaseCrashlytics.getInstance().recordException(it)
        getView()?.setEnabled(false)
        getView()?.showText("")
      })

    addDisposable(stream)
  }

  companion object {
    private const val STEP_CART_SUMMARY = 75
  }
}
