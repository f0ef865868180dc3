package app.cart.billing

import com.torleria.viewmodel.address.AddressViewModel

/**
 * Turns an address into the billing summary: the full name, and the street
 * above the zip code and city.
 */
fun toBillingAddress(address: AddressViewModel): CartDeliveryAddressBillingViewModel =
    CartDeliveryAddressBillingViewModel(
        name = "${address.firstName} ${address.lastName}",
        fullAdress = "${address.street}\n${address.zipCode} ${address.city}"
    )
