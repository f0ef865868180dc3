/*
 * Carries a chosen pickup or delivery slot between fragments as a Parcelable, with empty strings
 * and no warning as its defaults.
 */
package com.torleria.view.cart.pickup.viewmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * The date and hour slot chosen for a pickup or a delivery, and whether its special-offer warning
 * shows.
 */
class DateHourSelected() : Parcelable {
    var date: String = ""
    var hour: String = ""
    var showWarningMessage: Boolean = false

    /**
     * Reads the fields in the order writeToParcel wrote them; a null string becomes empty, and the
     * flag comes back true only for the 1 written for true.
     */
    constructor(parcel: Parcel) : this() {
        date = parcel.readString() ?: ""
        hour = parcel.readString() ?: ""
        showWarningMessage = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(hour)
        parcel.writeInt(if (showWarningMessage) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DateHourSelected> {
        override fun createFromParcel(parcel: Parcel) = DateHourSelected(parcel)

        override fun newArray(size: Int): Array<DateHourSelected?> = arrayOfNulls(size)
    }
}
