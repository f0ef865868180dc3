/*
 * Describes a pickup store and parcels itself by hand. writeToParcel and createFromParcel must
 * list the nine fields in the same order and with the same types, because a Parcel is read back in
 * sequence.
 */
package com.torleria.viewmodel.cart.pickup

import android.os.Parcel
import android.os.Parcelable

/**
 * A store where the cart can be picked up, with how much of the cart it holds: 1 none of it, 2 a
 * part, 3 all of it.
 */
data class StorePickupViewModel(
    val id: Int,
    val name: String,
    val address: String,
    val zipCode: String,
    val city: String,
    val imageUrl: String,
    val latitude: Double,
    val longitude: Double,
    val stateAvailability: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(zipCode)
        parcel.writeString(city)
        parcel.writeString(imageUrl)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(stateAvailability)
    }

    /**
     * 0: the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Named CREATOR so Kotlin emits the static CREATOR field Android looks up. Each readString()!!
     * throws on a null string.
     */
    companion object CREATOR : Parcelable.Creator<StorePickupViewModel> {
        override fun createFromParcel(parcel: Parcel) = StorePickupViewModel(
            parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readDouble(), parcel.readDouble(), parcel.readInt()
        )

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<StorePickupViewModel?> = arrayOfNulls(size)
    }
}
