/*
 * Shares one DiffUtil callback for cart product view models. It treats two items as the same, and
 * as unchanged, only when they are equal, so any changed field counts as a different item.
 */
package com.torleria.view.cart.detail

import androidx.recyclerview.widget.DiffUtil
import com.torleria.viewmodel.cart.CartProductViewModel

private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<CartProductViewModel>() {
    override fun areItemsTheSame(
        oldItem: CartProductViewModel,
        newItem: CartProductViewModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CartProductViewModel,
        newItem: CartProductViewModel
    ): Boolean {
        return oldItem == newItem
    }
}

fun getItemCallback(): DiffUtil.ItemCallback<CartProductViewModel> = ITEM_CALLBACK
