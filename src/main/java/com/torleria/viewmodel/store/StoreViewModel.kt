package com.torleria.viewmodel.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A store as a screen shows it and hands it on to another (the store picker's result). */
@Parcelize
data class StoreViewModel(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val address: String,
    val latitude: Double,
    val longitude: Double
) : Parcelable
