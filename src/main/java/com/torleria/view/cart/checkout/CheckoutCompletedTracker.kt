/*
 * Runs after checkout completes. It first logs an add_payment_info analytics event with product
 * ids mapped to quantities, the payment method name and the delivery mode name. It then adds the
 * payment fragment that shows the returned URL. Both steps read the same done state, plus the
 * fragment's cart products and article count view model.
 */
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
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        // Products are keyed by id through associate, so two entries with the same id collapse
        // into one and the later quantity wins.
        AnalyticsTracker.getInstance().also { tracker ->
            tracker.logCheckoutEvent(
                "add_payment_info",
                fragment.cartProducts.associate { cartProduct: CartProductViewModel ->
                    cartProduct.productId.toString() to cartProduct.quantity
                },
                cartCheckoutDone.value.cartPaymentMethodEnum.name,
                DeliveryMode.Companion.getTypeNameById(
                    fragment.articleCountVm.deliveryMode
                )
            )
        }

        // Logging comes before this call, so the event is sent before the payment fragment is
        // added. The method is passed by enum name, matching the logged value.
        fragment.addFragmentToStoreMainFromFragment(
            fragToAdd = CartCheckoutPaymentFragment.newInstance(
                url = cartCheckoutDone.value.urlToDisplay,
                product = fragment.cartProducts,
                orderInfo = fragment.articleCountVm,
                cartPaymentMethodEnum = cartCheckoutDone.value.cartPaymentMethodEnum.name
            ),
            tag = "CartCheckoutPaymentFragment"
        )
    }
}
