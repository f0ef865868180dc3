/*
 * Feeds ContactViewModel rows to a RecyclerView: each submitted list is diffed with the shared
 * callback, and each row is inflated and filled by ContactViewHolder.
 */
package com.torleria.view.store.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemContactBinding
import com.torleria.viewmodel.store.ContactViewModel

class ContactAdapter : ListAdapter<ContactViewModel, ContactViewHolder>(
    callback
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ContactViewHolder(
        binding = ItemContactBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: ContactViewHolder,
        position: Int
    ) {
        val contact = getItem(position)
        holder.bind(contact)
    }

}
