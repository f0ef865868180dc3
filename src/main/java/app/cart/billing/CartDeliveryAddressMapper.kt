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
        address.address1,
        address.address2,
        address.lineTwo2,
        address.address3,
        address.country,
        address.addressFormatted,
        address.directions,
        address.city,
        address.callerInput,
        address.streetName,
        address.btm,
        address.phoneNumber,
        null,
        null,
        address.geopointId,
        address.apartmentId
    )

/**
 * Unlike toAddressViewModel, this one carries address.zipcode, and its two null arguments come
 * last rather than before geopointId. Every argument is positional, so reordering Address2's
 * constructor parameters would silently shift values into the wrong fields.
 */
fun toDeliveryRequest(address: CartDeliveryAddressViewModel): Address2 =
    Address2(
        address.address1,
        address.address2,
        address.lineTwo2,
        address.address3,
        address.country,
        address.addressFormatted,
        address.directions,
        address.city,
        address.callerInput,
        address.streetName,
        address.btm,
        address.phoneNumber,
        address.zipcode,
        address.geopointId,
        address.apartmentId,
        null,
        null
    )
