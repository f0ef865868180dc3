/*
 * Shows one contact as a button labelled with its name that calls the contact's number when
 * tapped; each bind replaces the listener, so a recycled row calls the newly bound contact.
 */
package com.torleria.view.store.detail.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemContactBinding
import com.torleria.view.os.callPhoneNumber
import com.torleria.viewmodel.store.ContactViewModel

class ContactViewHolder(
    private val binding: ItemContactBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contact: ContactViewModel) {
        binding.button.setText(contact.contactName)
        binding.button.setOnClickListener {
            callPhoneNumber(it.context, contact.contactPhone)
        }
    }

}
