/*
 * Holds the three availability toggles of a product list's filters and moves them between screens
 * through a hand-written Parcel layout. activeCount counts the toggles that are on, so online plus
 * delivery gives 2.
 */
package com.torleria.viewmodel.search

import android.os.Parcel
import android.os.Parcelable

/**
 * The availability filters of a product list: sold online only, in stock in the store, deliverable.
 */
class FilterAvailabilityViewModel(
    var isOnline: Boolean = false,
    var isInStoreStock: Boolean = false,
    var isDeliveryAvailable: Boolean = false
) : Parcelable {

    /** How many of the availability filters are on. */
    val activeCount: Int
        get() = listOf(isOnline, isInStoreStock, isDeliveryAvailable).count { it }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // All three flags go into one array; createFromParcel maps them back by this same position
        // order.
        dest.writeBooleanArray(booleanArrayOf(isOnline, isInStoreStock, isDeliveryAvailable))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterAvailabilityViewModel> {
        override fun createFromParcel(source: Parcel): FilterAvailabilityViewModel {
            // The array must have the written length, 3, or Parcel.readBooleanArray throws; a new
            // flag needs both sides changed.
            val values = BooleanArray(3).also { source.readBooleanArray(it) }
            return FilterAvailabilityViewModel(values[0], values[1], values[2])
        }

        override fun newArray(size: Int) = arrayOfNulls<FilterAvailabilityViewModel>(size)
    }
}
