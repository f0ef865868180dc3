/*
 * Carries the two ends of the price slider between screens as two floats, both 0 by default.
 */
package com.torleria.viewmodel.search

import android.os.Parcel
import android.os.Parcelable

/**
 * The price range chosen with the price filter's slider, in euros.
 */
class PriceRangeViewModel(var minPrice: Float = 0f, var maxPrice: Float = 0f) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(minPrice)
        dest.writeFloat(maxPrice)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PriceRangeViewModel> {
        /**
         * Kotlin evaluates arguments left to right, so the first float read fills minPrice,
         * matching the write order.
         */
        override fun createFromParcel(source: Parcel) = PriceRangeViewModel(source.readFloat(), source.readFloat())

        override fun newArray(size: Int) = arrayOfNulls<PriceRangeViewModel>(size)
    }
}
