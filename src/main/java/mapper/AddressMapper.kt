/*
 * Converts addresses between the model and the edit screen's view model, field by field in
 * constructor order.
 */
package mapper

import app.model.Address
import app.model.Address2
import com.torleria.viewmodel.address.AddressViewModel

fun map(address: Address): AddressViewModel = AddressViewModel(
    address.id, address.label, address.civility, address.firstName, address.lastName,
    address.address, address.city, address.zipCode, address.addressComplement,
    address.addressSpecialMention, address.comment, address.country,
    address.createdAt, address.updatedAt
)

/**
 * Positions that the view model does not hold are filled with null, and its updatedAt is not
 * passed on.
 */
fun AddressViewModel.map(): Address2 = Address2(
    id, label, civilityId, firstName, lastName, street, city, zipCode, complement,
    specialMention, comment, country, null, null, null, createdAt, null
)
