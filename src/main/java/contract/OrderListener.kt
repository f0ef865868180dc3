/*
 * Holds the one call made after a payment succeeds, which passes the paid order's id.
 */
package contract

import com.torleria.view.BaseView

/**
 * The payment page's view: once an order is paid, asks the customer to rate the app.
 */
interface OrderListener : BaseView {
    fun showOrderConfirmation(orderId: String)
}
