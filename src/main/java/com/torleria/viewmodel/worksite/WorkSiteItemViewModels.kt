package com.torleria.viewmodel.worksite

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A work site's address as the screens show it: the street, its complement, the contact and the town. */
@Parcelize
data class WorkSiteAddressViewModel(
    val streetNumber: String,
    val streetName: String,
    val civicNumber: String,
    val civicComplement: String,
    val zipCode: String,
    val placeName: String,
    val latitude: Double?,
    val longitude: Double?
) : Parcelable

/** An invoice linked to a work site. */
@Parcelize
data class WorkSiteInvoiceViewModel(val invoiceId: Int, val documentId: Int) : Parcelable

/** An estimate linked to a work site. */
@Parcelize
data class WorkSiteEstimateViewModel(val id: Int, val estimateNumber: Int) : Parcelable

/** An order linked to a work site. */
@Parcelize
data class WorkSiteOrderViewModel(val id: String) : Parcelable

/** A list linked to a work site. */
@Parcelize
data class WorkSiteListViewModel(val id: Int, val title: String, val count: Int) : Parcelable
