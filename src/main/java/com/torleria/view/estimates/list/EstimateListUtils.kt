package com.torleria.view.estimates.list

import androidx.recyclerview.widget.DiffUtil
import com.torleria.viewmodel.estimates.EstimateViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Day/month/year with zero-padded day and month.
 */
val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

val diffCallback = object : DiffUtil.ItemCallback<EstimateViewModel>() {
    override fun areContentsTheSame(
        oldItem: EstimateViewModel,
        newItem: EstimateViewModel
    ): Boolean {
        // Contents count as equal only when the estimates are equal, so field changes on a kept
        // estimate trigger a rebind.
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: EstimateViewModel,
        newItem: EstimateViewModel
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
