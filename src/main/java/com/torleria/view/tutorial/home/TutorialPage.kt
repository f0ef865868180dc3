/*
 * Holds the resource ids of one tutorial page and makes them Parcelable so the page can be written
 * to and rebuilt from a Parcel.
 */
package com.torleria.view.tutorial.home

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class TutorialPage(
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int,
    @StringRes val descriptionRes: Int
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes (title, image, description); changing either
     * order would swap the ids.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleRes)
        dest.writeInt(imageRes)
        dest.writeInt(descriptionRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through this companion named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<TutorialPage> {
        override fun createFromParcel(parcel: Parcel): TutorialPage {
            return TutorialPage(parcel)
        }

        /**
         * Slots are left null for the caller to fill.
         */
        override fun newArray(size: Int): Array<TutorialPage?> {
            return arrayOfNulls(size)
        }
    }
}
