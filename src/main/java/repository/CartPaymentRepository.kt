/*
 * Two suspend calls that return Result, so callers check for success instead of catching; the
 * payment methods are asked for per fulfillment type.
 */
package repository

import app.model.CartCheckout
import app.model.CartPaymentMethod
import app.model.CartPaymentMethodEnum
import app.model.FulfillmentType

/**
 * The checkout's payment: the methods offered for a pickup or a delivery, and the order sent with
 * the chosen method, answered by the method and the payment page's link.
 */
interface CartPaymentRepository {
    suspend fun getPaymentMethodList(fulfillmentType: FulfillmentType): Result<List<CartPaymentMethod>>

    /**
     * The cart is sent after a method has been chosen.
     */
    suspend fun checkout(cart: CartCheckout): Result<Pair<CartPaymentMethodEnum, String>>
}
