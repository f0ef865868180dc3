package com.torleria.view.cart.pickup

import androidx.recyclerview.widget.DiffUtil
import com.torleria.viewmodel.cart.pickup.StorePickupViewModel

val diffCallback = object : DiffUtil.ItemCallback<StorePickupViewModel>() {

    // Contents are compared by id alone, so a store whose other fields change under the same
    // id is not rebound.
    override fun areContentsTheSame(oldItem: StorePickupViewModel, newItem: StorePickupViewModel): Boolean =
        oldItem.id == newItem.id

    override fun areItemsTheSame(oldItem: StorePickupViewModel, newItem: StorePickupViewModel): Boolean =
        oldItem.id == newItem.id
}
