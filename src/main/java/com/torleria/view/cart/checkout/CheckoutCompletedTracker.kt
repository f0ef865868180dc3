package com.torleria.view.cart.checkout

import androidx.compose.runtime.State
import com.torleria.analytics.AnalyticsTracker
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.cart.CartProductViewModel
import app.cart.mapping.DeliveryMode
import kotlinx.coroutines.CoroutineScope
import cart.checkout.state.CartCheckoutDone

/**
 * Coroutine block run once the cart checkout is done: logs the payment info and opens the payment screen.
 */
class CheckoutCompletedTracker(
    private val fragment: CartCheckoutFragment,
    private val cartCheckoutDone: State<CartCheckoutDone>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        // The event is logged before the payment screen opens. Items are keyed by product id as
        // text; duplicate ids keep the last quantity.
        AnalyticsTracker.getInstance().also { tracker ->
            tracker.logEvent(
                event = "add_payment_info",
                hashItemsEvent = fragment.cartProducts.associate { cartProduct: CartProductViewModel ->
                    cartProduct.productId.toString() to cartProduct.quantity
                },
                price = fragment.articleCountVm.totalPrice,
                paymentType = cartCheckoutDone.value.paymentMethod.name,
                deliveryMethod = DeliveryMode.Companion.getTrackingName(
                    fragment.articleCountVm.deliveryMode
                ),
                coupon = null,
                transactionId = null
            )
        }

        // The screen gets the same payment method name as the tracked event, so both report one
        // type.
        fragment.addFragmentToStoreMainFromFragment(
            fragment = CartCheckoutPaymentFragment.newInstance(
                url = cartCheckoutDone.value.url,
                cartProducts = fragment.cartProducts,
                articleCountVm = fragment.articleCountVm,
                paymentType = cartCheckoutDone.value.paymentMethod.name
            ),
            tagFragment = "CartCheckoutPaymentFragment"
        )
    }
}
