/*
 * RecyclerView adapter for the rows of pickup stores. Submitted lists are diffed with
 * diffCallback, which matches stores by id. Each holder inflates its own row binding, and each
 * store is bound together with the selection callback that the dialog supplies.
 */
package com.torleria.view.cart.pickup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PickupStoreChoiceBinding
import com.torleria.viewmodel.cart.pickup.StorePickupViewModel

class StorePickupAdapter(
    private val context: Context,
    private val storeSelectedCallback: ((Int, String, Int) -> Unit)
) : ListAdapter<StorePickupViewModel, RecyclerView.ViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.run {
            getItem(position)?.run {
                (holder as? StorePickupViewHolder)?.bind(this, storeSelectedCallback)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = PickupStoreChoiceBinding.inflate(layoutInflater, parent, false)
        // The holder gets the context passed to the adapter, not the parent's.
        return StorePickupViewHolder(context, binding)
    }
}
