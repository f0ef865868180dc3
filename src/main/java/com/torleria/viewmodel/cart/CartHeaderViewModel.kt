package com.torleria.viewmodel.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The cart's header: total price without VAT and number of articles.
 */
@Parcelize
data class CartHeaderViewModel(
    val totalPrice: Float = 0f,
    val itemCount: Int = 0,
    val isEmployee: Boolean = false,
    val isLoading: Boolean = false
) : Parcelable
