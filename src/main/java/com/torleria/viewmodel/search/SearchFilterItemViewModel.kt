/*
 * Holds one filter value whose selection is its only mutable part. clone lets a screen toggle a
 * copy without changing the caller's item.
 */
package com.torleria.viewmodel.search

import android.os.Parcel
import android.os.Parcelable

/**
 * One value of a search filter group: its key sent to the search, its label, the number of results
 * it gives and whether the user chose it.
 */
class SearchFilterItemViewModel(
    val id: String,
    val label: String,
    val resultCount: Int,
    var isSelected: Boolean
) : Parcelable {

    /**
     * Copies all four fields, so the copy's isSelected can change on its own.
     */
    fun clone() = SearchFilterItemViewModel(id, label, resultCount, isSelected)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeInt(resultCount)
        // The flag travels as an int, 1 or 0; on reading, only 1 gives true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SearchFilterItemViewModel> {
        override fun createFromParcel(source: Parcel) =
            SearchFilterItemViewModel(source.readString()!!, source.readString()!!, source.readInt(), source.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<SearchFilterItemViewModel>(size)
    }
}
