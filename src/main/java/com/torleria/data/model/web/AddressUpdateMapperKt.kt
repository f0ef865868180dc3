/*
 * Maps an app Address2 into the two web bodies: an Address for address requests and an
 * AddressUpdateDelivery for delivery updates. Both copy the fields one to one and always send
 * isDefault as false.
 */
package com.torleria.data.model.web

import app.model.Address2

/**
 * The civility goes into title. An id above zero is kept, so 12 stays 12, while 0 or -5 becomes
 * null.
 */
fun toAddressRequest(addressUpdate: Address2): Address {
    return Address(
        id = if (addressUpdate.id > 0) addressUpdate.id else null,
        label = addressUpdate.label,
        title = addressUpdate.civility, //TODO: à revoir si c'est la bonne variable
        firstName = addressUpdate.firstName,
        lastName = addressUpdate.lastName,
        address = addressUpdate.address,
        city = addressUpdate.city,
        zipCode = addressUpdate.zipCode,
        country = addressUpdate.country,
        comment = addressUpdate.comment,
        isDefault = false,
        addressComplement = addressUpdate.addressComplement,
        addressSpecialMention = addressUpdate.addressSpecialMention
    )
}

/**
 * This uses the same id rule as toAddressRequest. buildingSiteContact and its phone number must be
 * set on the input, or the !! throws a NullPointerException.
 */
fun toAddressUpdateBody(addressUpdate: Address2): AddressUpdateDelivery {
    return AddressUpdateDelivery(
        addressId = if (addressUpdate.id > 0) addressUpdate.id else null,
        label = addressUpdate.label,
        civility = addressUpdate.civility, //TODO: à revoir si c'est la bonne variable
        firstName = addressUpdate.firstName,
        lastName = addressUpdate.lastName,
        address = addressUpdate.address,
        city = addressUpdate.city,
        zipCode = addressUpdate.zipCode,
        country = addressUpdate.country,
        comment = addressUpdate.comment,
        isDefault = false,
        addressComplement = addressUpdate.addressComplement,
        addressSpecialMention = addressUpdate.addressSpecialMention,
        buildingSiteContact = addressUpdate.buildingSiteContact!!,
        buildingSiteContactPhoneNumber = addressUpdate.buildingSiteContactPhoneNumber!!,
    )
}
