/*
 * Carries one address between the list and the edit form as a Parcelable. Its getters only re-read
 * the stored fields under other names or join them.
 */
package com.torleria.viewmodel.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An address as the list and the edit form show it. name is the label; the dates are in seconds.
 */
@Parcelize
data class AddressViewModel(
    val id: Int,
    val label: String,
    val civilityId: Int,
    val firstName: String,
    val lastName: String,
    val street: String,
    val city: String,
    val zipCode: String,
    val complement: String,
    val specialMention: String,
    val comment: String,
    val country: String = "France",
    val createdAt: Long? = null,
    val lastUsedAt: Long? = null,
    val linkedCount: Int = 0
) : Parcelable {
    val name: String get() = label
    val address: String get() = street
    val postalCode: String get() = zipCode
    /**
     * Joins street, zip code and city; street "A", zipCode "B" and city "C" give "A, B C".
     */
    val fullAddress: String get() = "$street, $zipCode $city"
    // The names that the cart's address list reads them by.
    val mainName: String get() = label
    val addressComponent: String get() = street
    /**
     * zipCode "B" and city "C" give "B C".
     */
    val zipCity: String get() = "$zipCode $city"
}
