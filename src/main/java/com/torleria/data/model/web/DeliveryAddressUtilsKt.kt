/*
 * Reports a delivery address as missing whenever its status is null.
 */
package com.torleria.data.model.web

fun isDeliveryAddressMissing(addressAvailableForDelivery: AddressAvailableForDeliveryAPI): Boolean {
    return addressAvailableForDelivery.status == null
}
