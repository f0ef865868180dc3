package item

import com.torleria.viewmodel.address.AddressViewModel

/** An address of the delivery address list, and whether it is the one chosen. */
data class AddressListItem(val address: AddressViewModel, var isChecked: Boolean)
