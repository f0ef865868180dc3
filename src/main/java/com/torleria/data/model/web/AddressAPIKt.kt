@file:JvmName("AddressAPIKt")

package com.torleria.data.model.web

import app.model.Address
import java.text.SimpleDateFormat

/**
 * Parses in the device's default time zone and locale. A new format at each use: SimpleDateFormat
 * is not thread-safe, and lists of addresses are mapped on several IO threads at once.
 */
private val dateFormat: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

fun toAddressEntity(addressAPI: AddressAPI): Address {
    val id = addressAPI.id
    val label = addressAPI.label
    val civility = addressAPI.civility
    val firstName = addressAPI.firstName
    val lastName = addressAPI.lastName
    val address = addressAPI.address
    val city = addressAPI.city
    val zipCode = addressAPI.zipCode
    val country = addressAPI.country
    val longitude = addressAPI.longitude
    val latitude = addressAPI.latitude
    val isDefault = addressAPI.isDefault
    // Missing optional texts become empty strings rather than null.
    val addressComplement = addressAPI.addressComplement ?: ""
    val addressSpecialMention = addressAPI.addressSpecialMention ?: ""
    val comment = addressAPI.comment ?: ""
    // Dates are converted to seconds since the epoch
    val createdAt = addressAPI.createdAt?.let { dateFormat.parse(it) }?.time
            ?.let { it / 1000 }
    // A missing date stays null, and a malformed one makes parse throw ParseException. The
    // milliseconds are cut to whole seconds, for example 1500999 becomes 1500.
    val updatedAt = addressAPI.updatedAt?.let { dateFormat.parse(it) }?.time
            ?.let { it / 1000 }


    // The arguments are positional, with longitude before latitude, so this order must match the
    // Address constructor.
    return Address(
            id,
            label,
            civility,
            firstName,
            lastName,
            address,
            city,
            zipCode,
            country,
            longitude,
            latitude,
            isDefault,
            addressComplement,
            addressSpecialMention,
            comment,
            createdAt,
            updatedAt
    )
}
