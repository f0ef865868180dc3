/*
 * Carries a work site's details, address and related invoices, estimates, orders and lists as a
 * Parcelable value, with two ways to render its address as text. Parcelize derives parceling from
 * the constructor properties, so each property must be parcelable or otherwise supported. The four
 * document lists are var and can be replaced after construction.
 */
package com.torleria.viewmodel.worksite

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkSiteViewModel(
        val id: Int,
        val name: String,
        val phoneNumber: String?,
        val beginDate: Date,
        val endDate: Date,
        val comments: String?,
        val address: WorkSiteAddressViewModel,
        var invoices: List<WorkSiteInvoiceViewModel>,
        var estimates: List<WorkSiteEstimateViewModel>,
        var orders: List<WorkSiteOrderViewModel>,
        var lists: List<WorkSiteListViewModel>,
        val createdAt: Long,
) : Parcelable {
    // Address on a single line, blank parts left empty
    fun formattedAddress(): String {
        // Whitespace-only parts become empty strings, but all four parts are still joined by
        // single spaces.
        val formattedStreetNumber =
                if (address.streetNumber.isBlank()) "" else address.streetNumber
        val formattedStreetName =
                if (address.streetName.isBlank()) "" else address.streetName
        val formattedStId = if (address.zipCode.isBlank()) "" else address.zipCode
        val formattedPlaceName =
                if (address.placeName.isBlank()) "" else address.placeName

        return "$formattedStreetNumber $formattedStreetName $formattedStId $formattedPlaceName"
    }

    // Address over several lines, blank lines skipped
    fun multilineAddress(): String {
        val streetNumber =
                if (address.streetNumber.isBlank()) ""
                else "${address.streetNumber}\n"
        val streetName =
                if (address.streetName.isBlank()) "" else "${address.streetName}\n"
        // The civic line appears when either part is non-blank, e.g. number 4 with a blank
        // complement gives "4 \n".
        val civicNumber =
                if (address.civicNumber.isBlank() && address.civicComplement
                                .isBlank()
                ) ""
                else "${address.civicNumber} ${address.civicComplement}\n"
        val stId =
                if (address.zipCode.isBlank()) "" else address.zipCode
        val placeName = if (address.placeName.isBlank()) "" else address.placeName
        // Postcode and place name share the final line, which has no trailing newline.
        return "$streetNumber$streetName$civicNumber$stId $placeName"
    }
}
