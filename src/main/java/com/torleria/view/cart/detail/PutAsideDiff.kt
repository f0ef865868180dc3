/*
 * Both checks compare whole items by equality, so an item whose fields change counts as a
 * different item, and DiffUtil removes and inserts it rather than updating it in place.
 */
package com.torleria.view.cart.detail

import androidx.recyclerview.widget.DiffUtil
import app.cart.pickup.CartPickupProductViewModel

val itemComparator = object : DiffUtil.ItemCallback<CartPickupProductViewModel>() {
    override fun areItemsTheSame(
        oldItem: CartPickupProductViewModel,
        newItem: CartPickupProductViewModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CartPickupProductViewModel,
        newItem: CartPickupProductViewModel
    ): Boolean {
        return oldItem == newItem
    }
}
