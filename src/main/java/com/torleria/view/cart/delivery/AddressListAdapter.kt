package com.torleria.view.cart.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.RebuildItemAddressBinding
import com.torleria.viewmodel.address.AddressViewModel
import item.AddressListItem

/**
 * Adapter concernant la liste des adresses
 *
 * @param onAddressClicked -> fonction qui permet de valider une adresse
 * @param onAddressClickedToModify -> fonction qui permet de modifier l'adresse
 */
class AddressListAdapter constructor(
    private val onAddressClicked: (AddressViewModel, Int) -> Unit,
    private val onAddressClickedToModify: (AddressViewModel) -> Unit
) : ListAdapter<AddressListItem, AddressViewHolder>(AddressDiffCallbacks.addressDiffCallback) {

    /**
     * Permet de lier une adresse de la liste des adresses Ã  ViewHolder
     *
     * @param holder l'AdresseViewHolder
     * @param position la position d'une adresse dans la liste des adresses
     */
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // Reads the item at the position given for this bind.
        val addressListItem = getItem(position)
        holder.bind(
            address = addressListItem.address,
            onAddressClickedToModify = onAddressClickedToModify
        )
        // Set on every bind, because a reused holder would otherwise keep the check state of the
        // row it showed before.
        holder.binding.selectedAddress.isChecked = addressListItem.isChecked

        // The position is read when the click happens, not at bind time, so it follows rows moved
        // since binding.
        holder.itemView.setOnClickListener {
            onAddressClicked(
                addressListItem.address,
                holder.absoluteAdapterPosition
            )
        }

        // The radio button forwards to the row click, so both go through the same selection
        // callback.
        holder.binding.selectedAddress.setOnClickListener { holder.itemView.performClick() }
    }

    /**
     * Permet de crÃ©er un ViewHolder pour un item dans la liste d'adresses
     *
     * @param parent la liste d'adresses en tant que RecyclerView auquel sera attachÃ© le nouveau ViewHolder
     * @param viewType le type de vue du nouvel item
     *
     * @return le nouveau AddressViewHIolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        // Not attached to parent here; RecyclerView adds the view itself.
        val itemBinding = RebuildItemAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddressViewHolder(itemBinding)
    }

    /**
     * Permet de de cocher/dÃ©cocher une adresse dans la liste d'adresses
     *
     * @param itemPosition la position de l'adresse dans la liste
     * @param checked vrai, si l'adresse est cochÃ©e, faux autrement
     */
    fun setItemChecked(itemPosition: Int, checked: Boolean) {
        // The item is changed in place, so the list diff cannot see it; notifyItemChanged forces
        // the row to rebind with the new check state.
        getItem(itemPosition).isChecked = checked
        notifyItemChanged(itemPosition)
    }

}
