package com.torleria.viewmodel.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A brand as the brand grids show it: its logo, and whether its page opens. */
@Parcelize
data class BrandItemViewModel(
    val name: String,
    val logoUrl: String?,
    val descriptionText: String?,
    val isFavorision: Boolean,
    val isProduct: Boolean,
    val brandCode: String?
) : Parcelable
