/*
 * Picks a title from the order type and shows it with a message built from the cart's time slot
 * date and hour, using string resources from the injected Context.
 */
package com.torleria.presenter.cart.detail

import android.content.Context
import app.cart.view.ConfirmationView
import com.torleria.R
import com.torleria.presenter.BasePresenter
import com.torleria.viewmodel.cart.CartSummaryInformationViewModel

/**
 * A [BasePresenter] for the cart information.
 *
 * @param context the context used to access resources.
 */
class CartInformationPresenter(private val context: Context) :
    BasePresenter<ConfirmationView>() {

    fun showInformation(cartInformation: CartSummaryInformationViewModel) {
        // Only orderType 0 gets the pick-up opening-hours title; any other value falls to the
        // delivery date title, while the message body is formatted the same way in both branches.
        if (cartInformation.orderType == 0) {
            // Display hour opening information
            view?.showMessage(
                context.getString(R.string.orderDetailHoursOpeningPickUpTitle),
                context.getString(
                    R.string.cartSummaryDate,
                    cartInformation.timeSlot.date,
                    cartInformation.timeSlot.hour
                )
            )
        } else {
            // Display date information
            view?.showMessage(
                context.getString(R.string.cartDeliveryDateHourTitle),
                context.getString(
                    R.string.cartSummaryDate,
                    cartInformation.timeSlot.date,
                    cartInformation.timeSlot.hour
                )
            )
        }
    }
}
