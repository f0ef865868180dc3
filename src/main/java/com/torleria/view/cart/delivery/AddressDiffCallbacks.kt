package com.torleria.view.cart.delivery

import androidx.recyclerview.widget.DiffUtil
import item.AddressListItem

/**
 * Objet qui permet de mettre Ã  jour la liste des adresses avec ListAdapter
 */
object AddressDiffCallbacks {
    val addressDiffCallback = AddressItemCallback()

    /**
     * Permet de vÃ©rifier si les deux Ã©lÃ©ments de la liste sont les mÃªmes
     */
    class AddressItemCallback : DiffUtil.ItemCallback<AddressListItem>() {

        override fun areItemsTheSame(oldItem: AddressListItem, newItem: AddressListItem): Boolean {
            // Rows match by address id, so an edited address with the same id is shown as a
            // change, not a removal and insertion.
            return oldItem.address.id == newItem.address.id
        }

        override fun areContentsTheSame(
            oldItem: AddressListItem,
            newItem: AddressListItem
        ): Boolean {
            // Relies on the equality of AddressListItem to decide whether a matched row needs
            // rebinding.
            return oldItem == newItem
        }

    }
}
