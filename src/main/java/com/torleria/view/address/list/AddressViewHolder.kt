/*
 * Shows one address row from an AddressViewModel and keeps that address's id so swipe handling can
 * tell which address the row shows.
 */
package com.torleria.view.address.list

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemAddressBinding

import com.torleria.viewmodel.address.AddressViewModel

class AddressViewHolder(private val containerView: ItemAddressBinding) :
    RecyclerView.ViewHolder(containerView.root) {

    /**
     * Null until bind runs; binding the holder to another row overwrites it with the new id.
     */
    var addressId: Int? = null

    fun bind(address: AddressViewModel) {
        addressId = address.id
        containerView.addressName.text = address.name
        containerView.fullAddress.text = address.fullAddress
    }
}
