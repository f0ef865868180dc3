package com.torleria.viewmodel.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One component of a bundle: its product reference, label, quantity in the bundle and image.
 */
@Parcelize
data class BundleComponentViewModel(
    val reference: Int,
    val name: String,
    val quantity: Int,
    val imageUrl: String?
) : Parcelable
