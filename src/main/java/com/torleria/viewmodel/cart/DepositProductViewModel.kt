package com.torleria.viewmodel.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The deposit (returnable packaging) attached to a cart line.
 */
@Parcelize
data class DepositProductViewModel(
    val ref: Int,
    val name: String,
    val quantity: Int,
    val price: Float,
    val imageUrl: String?
) : Parcelable
