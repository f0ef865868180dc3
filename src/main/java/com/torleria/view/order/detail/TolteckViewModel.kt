/*
 * Parcelable data classes, so an import and its items can travel in a fragment's argument bundle,
 * as TolteckWebViewFragment passes them.
 */
package com.torleria.view.order.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A Tolteck import as the screens hand it on. */
@Parcelize
data class TolteckViewModel(
    val format: String,
    val title: String,
    val items: List<TolteckItemViewModel>
) : Parcelable

/**
 * One line: a price with its currency and a quantity with its unit.
 */
@Parcelize
data class TolteckItemViewModel(
    val type: String,
    val name: String,
    val price: Double,
    val currency: String,
    val quantity: Int,
    val quantityUnit: String
) : Parcelable
