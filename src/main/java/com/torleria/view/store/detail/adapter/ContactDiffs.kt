package com.torleria.view.store.detail.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torleria.viewmodel.store.ContactViewModel

val callback = object : DiffUtil.ItemCallback<ContactViewModel>() {

    override fun areItemsTheSame(
        oldItem: ContactViewModel,
        newItem: ContactViewModel
    ): Boolean {
        // Same number means the same row, so an edited contact is updated in place rather than
        // removed and reinserted.
        return oldItem.contactPhone == newItem.contactPhone
    }

    override fun areContentsTheSame(
        oldItem: ContactViewModel,
        newItem: ContactViewModel
    ): Boolean {
        // Relies on ContactViewModel's equals.
        return oldItem == newItem
    }

}
