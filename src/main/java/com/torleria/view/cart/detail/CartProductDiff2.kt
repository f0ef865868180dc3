/*
 * Tells ListAdapter which cart product rows changed between two submitted lists, using the model's
 * equality for both identity and contents.
 */
package com.torleria.view.cart.detail

import androidx.recyclerview.widget.DiffUtil
import app.cart.mapping.CartDeliveryProductViewModel

/**
 * Cart product differ for diff callbacks
 */
object CartProductDiff2 {

    val diffCallback = object
        : DiffUtil.ItemCallback<CartDeliveryProductViewModel>() {

        override fun areItemsTheSame(
            oldItem: CartDeliveryProductViewModel,
            newItem: CartDeliveryProductViewModel,
        ): Boolean {
            // A product whose fields change counts as a different item, shown as a removal plus an
            // insertion.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CartDeliveryProductViewModel,
            newItem: CartDeliveryProductViewModel,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
