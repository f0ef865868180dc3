/*
 * Tells ListAdapter how to diff address lists: rows with equal id are the same item, and full
 * equality decides whether a row is rebound.
 */
package com.torleria.view.address.list

import androidx.recyclerview.widget.DiffUtil
import com.torleria.viewmodel.address.AddressViewModel

val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AddressViewModel>() {

    override fun areContentsTheSame(oldItem: AddressViewModel, newItem: AddressViewModel) =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: AddressViewModel, newItem: AddressViewModel) =
        oldItem.id == newItem.id
}
