/*
 * Holds the view type ids and the diff callback that the place autocomplete adapter shares.
 */
package com.torleria.view.store.search

import androidx.recyclerview.widget.DiffUtil
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Must differ from footerViewType, because onCreateViewHolder tells the two layouts apart by this
 * value.
 */
val predictionViewType = 2

val footerViewType = 1

val diffCallback = object : DiffUtil.ItemCallback<AutocompletePrediction>() {

    // Because both checks return false, DiffUtil treats every old and new item as different, so
    // each submitted list rebinds all rows.
    override fun areItemsTheSame(oldItem: AutocompletePrediction, newItem: AutocompletePrediction) = false

    override fun areContentsTheSame(oldItem: AutocompletePrediction, newItem: AutocompletePrediction) = false
}
