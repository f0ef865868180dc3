package com.torleria.viewmodel.estimates

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/** An estimate as the list shows it and hands it on to its detail. */
@Parcelize
data class EstimateViewModel(
    val id: Int,
    val number: Int,
    val date: Date,
    val storeName: String,
    val expirationDate: Date,
    val totalPrice: Double
) : Parcelable
