/*
 * Holds one filter group with a mutable list of values. clone copies it deeply, so changing
 * selections in the copy leaves the original untouched.
 */
package com.torleria.viewmodel.search

import android.os.Parcel
import android.os.Parcelable

/**
 * A search filter group (brand, category, price...): its id, its title and its values.
 */
class SearchFilterViewModel(
    val id: String,
    val title: String,
    var items: MutableList<SearchFilterItemViewModel>?
) : Parcelable {

    /**
     * Each item is cloned as well; a null list stays null.
     */
    fun clone() = SearchFilterViewModel(id, title, items?.map { it.clone() }?.toMutableList())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // A null list is written as -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(items)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SearchFilterViewModel> {
        override fun createFromParcel(source: Parcel) = SearchFilterViewModel(
            source.readString()!!, source.readString()!!,
            source.createTypedArrayList(SearchFilterItemViewModel.CREATOR)
        )

        override fun newArray(size: Int) = arrayOfNulls<SearchFilterViewModel>(size)
    }
}
