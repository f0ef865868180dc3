/*
 * Carries a range and its nested sub-ranges through an Android Parcel. writeToParcel writes the
 * fields and then each child recursively after a size count, and createFromParcel reads them back
 * in exactly that order, so both sides must change together.
 */
package com.torleria.viewmodel.home

import android.os.Parcel
import android.os.Parcelable

data class RangeViewModel(
        override val id: String,
        override val label: String,
        val imageUrl: String,
        override val depth: Int,
        val autoCompleteLabel: String,
        override val subRanges: List<RangeViewModel> = emptyList(),
        override val color: Int
) : BaseRangeViewModel(id, label, depth, subRanges, color), Parcelable {

    companion object CREATOR : Parcelable.Creator<RangeViewModel> {
        override fun createFromParcel(parcel: Parcel): RangeViewModel {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val imageUrl = parcel.readString()!!
            val depth = parcel.readInt()
            val autoCompleteLabel = parcel.readString()!!
            // This count tells how many nested ranges follow; with 2, two full recursive reads
            // happen before color.
            val subRangesSize = parcel.readInt()
            var index = 0
            val subCatsList: MutableList<RangeViewModel> =ArrayList<RangeViewModel>(subRangesSize)
            while (index < subRangesSize) {
                subCatsList.add(RangeViewModel.CREATOR.createFromParcel(parcel))
                index += 1
            }
            // Color was written after every child, so it is read only once the whole sub-range
            // list is consumed.
            val color = parcel.readInt()
            return RangeViewModel(id, name, imageUrl, depth, autoCompleteLabel, subCatsList,color)
        }

        override fun newArray(size: Int): Array<RangeViewModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(label)
        out.writeString(imageUrl)
        out.writeInt(depth)
        out.writeString(autoCompleteLabel)
        // The count goes first so the reader knows where the child list ends.
        out.writeInt(subRanges.size)
        for (cat in subRanges) {
            cat.writeToParcel(out, flags)
        }
        out.writeInt(color)
    }
}
