/*
 * Maps one cart delivery address onto two target types by copying the same fields in constructor
 * order, with an empty string in the eleventh slot of each. Arguments are passed by position, so a
 * reordered constructor parameter would silently shift values between fields.
 */
package app.cart.billing

import app.model.Address2
import com.torleria.viewmodel.address.AddressViewModel
import com.torleria.viewmodel.cart.delivery.CartDeliveryAddressViewModel

/**
 * Converts a stored cart delivery address into an [AddressViewModel] and into an
 * [Address2]. Latitude and longitude are left unset in both.
 */
fun toAddressViewModel(address: CartDeliveryAddressViewModel): AddressViewModel =
    AddressViewModel(
        address.id,
        address.label,
        address.civility,
        address.firstName,
        address.lastName,
        address.street,
        address.city,
        address.zipCode,
        address.complement,
        address.specialMention,
        "",
        address.country,
        null,
        null
    )

/**
 * Unlike the view-model conversion, this one also carries the company phone number, contact name
 * and contact phone.
 */
fun toDeliveryRequest(address: CartDeliveryAddressViewModel): Address2 =
    Address2(
        address.id,
        address.label,
        address.civility,
        address.firstName,
        address.lastName,
        address.street,
        address.city,
        address.zipCode,
        address.complement,
        address.specialMention,
        "",
        address.country,
        address.companyPhoneNumber,
        address.contactName,
        address.contactPhone,
        null,
        null
    )
