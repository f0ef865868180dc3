/*
 * Loads a cart and the store user with their user, then fills the checkout view's sections in a
 * fixed order from both results. The cart source depends first on which ids the summary
 * information carries, then on its order type. Both sources are zipped, so the view is filled only
 * after both arrive, and a failure of either goes to the error branch. setEnabled(true) is called
 * before loading and setEnabled(false) after either outcome.
 */
package com.torleria.presenter.cart.summary

import repository.GetCartUseCase
import app.cart.view.CartCheckoutView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.model.Cart
import app.model.StoreUser
import app.model.User
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.viewmodel.cart.CartSummaryInformationViewModel
import io.reactivex.Single
import app.cart.mapping.create
import app.cart.mapping.toWeightViewModel
import app.cart.mapping.cartToHeader
import app.cart.mapping.cartToPriceSummary
import app.cart.mapping.specialOfferToViewModel
import app.cart.mapping.toCartProductViewModelsSimple
import app.cart.mapping.toCartUserBillingViewModel
import app.cart.pickup.toStoreInformation
import home.GetStoreUser

class CartSummaryPresenter(
  private val schedulers: SchedulerProvider,
  private val getCartUseCase: GetCartUseCase,
  private val getStoreUserUseCase: GetStoreUser
) : BasePresenter<CartCheckoutView>() {

  fun loadCartSummary(cartInformation: CartSummaryInformationViewModel) {
    val addressId = cartInformation.deliveryAddressId
    val storeId = cartInformation.storeId
    val cartId = cartInformation.cartId
    val userId = cartInformation.userId
    // A store-specific cart is only loaded when store, cart and user are all known
    val cartSingle: Single<Cart> = if (storeId != null && cartId != null && userId != null) {
      getCartUseCase.getCartByZipCode(storeId, addressId?.toIntOrNull())
    } else if (cartInformation.orderType == 1) {
      // A delivery: the cart as the server computes it for the address's zip code and the
      // transport, with the delivery's price.
      getCartUseCase.getCartByZipCode(cartInformation.postcode.orEmpty(), cartInformation.deliveryTransportId)
    } else {
      // With the ids incomplete and an order type other than 1, the cart comes from observeCart.
      getCartUseCase.observeCart()
    }

    view?.setEnabled(true)

    // zip emits results in the order of this list, so index 0 is the cart and index 1 is the store
    // user paired with the user; the casts below rely on that order.
    val stream = Single.zip(
        listOf(cartSingle, getStoreUserUseCase.getStoreUserWithUser())
      ) { it }
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.mainThread())
      .handleErrors()
      .subscribe({ results: Array<Any> ->
        val cart = results[0] as Cart
        val user = results[1] as Pair<StoreUser, User>
        val products = toCartProductViewModelsSimple(cart.productList)
        view?.showHeader(cartToHeader(cart))
        view?.showProducts(products)
        view?.showPromotion(toWeightViewModel(cart))
        view?.showSummary(cartInformation)
        view?.showShippingMethod(cartToPriceSummary(cart), cartInformation.orderType == 0)

        // The id and totals come from the loaded cart, while cartInformation is passed alongside
        // them.
        val checkoutInformation = create(
          cart.id.toString(), cartInformation,
          cart.totalPrice,
          cart.articleCount,
          cart.totalVAT,
          cart.deliveryVAT,
          cart.deliveryPriceWithoutVAT,
          specialOfferToViewModel(cart.specialOffer),
          cart.subTotalPriceWithoutVAT
        )
        view?.showCheckoutInfo(checkoutInformation, products)

        when (cartInformation.step) {
          // Only step 1 adds a payment error, built from the summary information's cartId and
          // userId, both asserted non-null with !!.
          1 -> view?.showPaymentError(
            cartInformation.cartId!!,
            cartInformation.userId!!
          )
        }

        view?.showDelivery(toStoreInformation(user.first))
        view?.showPayment(toCartUserBillingViewModel(user.second))
        view?.showStep(STEP_CART_SUMMARY)
        view?.setEnabled(false)
      }, {
        // The error is recorded to Crashlytics before the view is switched back with
        // setEnabled(false), as at the end of the success path.
        FirebaseCrashlytics.getInstance().recordException(it)
        view?.setEnabled(false)
        view?.showText("")
      })

    // The subscription is handed to addDisposable rather than left unreferenced.
    addDisposable(stream)
  }

  companion object {
    private const val STEP_CART_SUMMARY = 75
  }
}
