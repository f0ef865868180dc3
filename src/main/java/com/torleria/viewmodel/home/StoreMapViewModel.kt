/*
 * Carries one store pin of the stores map between screens; distance is filled in after
 * construction, once a searched place is known.
 */
package com.torleria.viewmodel.home

import android.os.Parcelable
import app.model.ShippingStatus
import kotlinx.parcelize.Parcelize

/** A store on the stores map, with whether it is the user's and its distance from a searched place. */
@Parcelize
data class StoreMapViewModel(
    val id: Int,
    val name: String,
    val address: String,
    val imageUrl: String,
    val openingStatus: Boolean,
    val latitude: Double,
    val longitude: Double,
    val phone: String?,
    val isSelected: Boolean,
    val openingHours: String,
    val ctaBackgroundColor: String?,
    val ctaTextColor: String?,
    val markerColor: String?,
    val storeType: ShippingStatus
) : Parcelable {
    var distance: Float = 0F
}
