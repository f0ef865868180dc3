/*
 * Fills one order row with the order's id, its date and store, a price picked by tax mode, and a
 * status label and icon. The status comes from the first entry in the order's status list that is
 * current, cancelled or unknown. bind rewrites every view, including the visibility of the status
 * views, so a recycled holder keeps nothing from the order it showed before.
 */
package com.torleria.view.order.list

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.view.extensions.getColorCompat
import com.torleria.view.extensions.getDrawableCompat
import com.torleria.view.extensions.hide
import com.torleria.view.order.StatusBreadCrumb.State.CANCELLED
import com.torleria.view.order.StatusBreadCrumb.State.CURRENT
import com.torleria.view.order.StatusBreadCrumb.State.UNKNOWN
import com.torleria.view.os.formatEuroPrice
import app.databinding.OrderItemBinding
import taldevia.OrderItemViewModel
import app.model.TaxMode
import app.model.TaxMode.HT

class OrderItemViewHolder(private val context: Context, val binding: OrderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(order: OrderItemViewModel, orderMode: TaxMode?): Unit = with(binding) {
        idLabel.text = order.id
        dateStoreLabel.text =
            context.getString(
                R.string.orderItemDateStoreLabel,
                dateFormat.format(order.creationDate),
                order.storeName)

        // A null tax mode is handled like HT and shows totalPrice. Any other mode shows priceVAT
        // under a different label string.
        if (orderMode == HT || orderMode == null) {
            priceLabel.text = context.getString(R.string.orderItemPriceLabel, order.totalPrice?.let(::formatEuroPrice))
        } else {
            priceLabel.text = context.getString(R.string.orderItemPriceTVALabel, order.priceVAT?.let(::formatEuroPrice))
        }

        // First status that is current, cancelled or unknown
        val currentStatus = order
            .statusList
            ?.firstOrNull { status ->
                status.state == CURRENT
                    || status.state == CANCELLED
                    || status.state == UNKNOWN
            }
        // An unknown status hides both views. The else branch sets them back to VISIBLE, because
        // this holder may have hidden them for an earlier order.
        if (currentStatus?.state == UNKNOWN) {
            statusLabel.hide()
            statusIcon.hide()
        } else {
            statusLabel.visibility = View.VISIBLE
            statusIcon.visibility = View.VISIBLE
            statusLabel.setText(currentStatus?.statusList)
            statusLabel.setTextColor(
                context.getColorCompat(currentStatus?.statusColor ?: android.R.color.holo_red_light
                ))
            // With no drawable the background becomes null, which clears any icon left from an
            // earlier bind.
            statusIcon.background =
                currentStatus
                    ?.drawableRes
                    ?.let { res -> context.getDrawableCompat(res) }
        }
    }

}
