package com.torleria.view.worksite.detail.link.estimate

import androidx.recyclerview.widget.DiffUtil
import com.torleria.presenter.worksite.link.estimate.SelectableEstimateItem

/**
 * Key the item by it's `id`.
 * Only call notifyItemChanged if item contents are no longer the same.
 */
val itemCallback: DiffUtil.ItemCallback<SelectableEstimateItem> =
    object : DiffUtil.ItemCallback<SelectableEstimateItem>() {
        override fun areItemsTheSame(
            oldItem: SelectableEstimateItem,
            newItem: SelectableEstimateItem
        ): Boolean {
            return oldItem.estimate.id == newItem.estimate.id
        }

        override fun areContentsTheSame(
            oldItem: SelectableEstimateItem,
            newItem: SelectableEstimateItem
        ): Boolean {
            // Uses the item's own equals. An instance changed in place by setSelected still equals
            // itself, so that change needs the adapter's explicit notifyItemChanged.
            return oldItem == newItem
        }
    }
