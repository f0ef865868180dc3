/*
 * Holds the diff rules the paging adapter uses to match and compare orders, and the date format
 * the row holder uses.
 */
package com.torleria.view.order.list

import androidx.recyclerview.widget.DiffUtil
import taldevia.OrderItemViewModel
import java.text.SimpleDateFormat
import java.util.Locale

val diffCallback =
    object : DiffUtil.ItemCallback<OrderItemViewModel>() {
        override fun areItemsTheSame(oldItem: OrderItemViewModel, newItem: OrderItemViewModel) =
            oldItem.id == newItem.id

        // Only id and status are compared, so a change to the price or the date alone does not
        // rebind a row.
        override fun areContentsTheSame(oldItem: OrderItemViewModel, newItem: OrderItemViewModel) =
            oldItem.id == newItem.id
                && oldItem.status == newItem.status

    }
/**
 * Day/month/year, with the default locale taken once when the class is loaded.
 */
val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
