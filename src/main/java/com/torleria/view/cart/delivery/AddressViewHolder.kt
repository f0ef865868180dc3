package com.torleria.view.cart.delivery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RebuildItemAddressBinding
import com.torleria.viewmodel.address.AddressViewModel

class AddressViewHolder(
    val binding: RebuildItemAddressBinding
) : RecyclerView.ViewHolder(binding.root) {

    // L'id de l'adresse
    var selectedAddressId: Int? = null

    /**
     * Permet de lier une addresse Ã  un ViewHolder
     *
     * @param address l'adresse
     * @param onAddressClickedToModify -> fonction qui permet de modifier l'adresse
     *
     *
     */
    fun bind(
        address: AddressViewModel,
        onAddressClickedToModify: (AddressViewModel) -> Unit
    ) {
        // Updated on every bind because holders are reused, so it holds the id of the address
        // shown now.
        selectedAddressId = address.id

        binding.addressMainName.text = address.mainName
        binding.addressFirstName.text = address.firstName
        binding.addressComponent.text = address.addressComponent
        binding.addressZipCity.text = address.zipCity

        // Replaced on each bind, so a recycled row edits its current address rather than one bound
        // earlier.
        binding.editAddress.setOnClickListener { onAddressClickedToModify(address) }
    }

}
