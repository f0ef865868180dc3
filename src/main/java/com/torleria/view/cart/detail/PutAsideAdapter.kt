/*
 * Lists put-aside pickup products, diffing submitted lists with itemComparator and binding each
 * row through CartProductViewHolder.
 */
package com.torleria.view.cart.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.cart.pickup.CartPickupProductViewModel
import app.databinding.CartProductItemBinding

class PutAsideAdapter(
    private val context: Context,
    private val putAsideProduct: (CartPickupProductViewModel) -> Unit,
    private val cartProductQuantityUpdated: (Int, Int, Int, String?) -> Unit,
) : ListAdapter<CartPickupProductViewModel, CartProductViewHolder>(itemComparator) {

    override fun onBindViewHolder(holder: CartProductViewHolder, position: Int) {
        // getItem reads from the list last given to submitList.
        val current = getItem(position)
        holder.bind(current)
    }

    /**
     * Every holder gets the same context and both callbacks, so the put-aside and quantity-update
     * handlers come from the adapter's constructor, not from the item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductViewHolder {
        val binding = CartProductItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CartProductViewHolder(binding, putAsideProduct, context, cartProductQuantityUpdated)
    }
}
