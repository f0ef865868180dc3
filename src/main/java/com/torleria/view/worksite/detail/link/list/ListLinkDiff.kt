package com.torleria.view.worksite.detail.link.list

import androidx.recyclerview.widget.DiffUtil
import com.torleria.presenter.worksite.link.list.SelectableListItem

/**
 * Key the item by it's `id`.
 * Only call notifyItemChanged if lists contents are no longer the same.
 */
val itemCallback: DiffUtil.ItemCallback<SelectableListItem> =
    object : DiffUtil.ItemCallback<SelectableListItem>() {
        override fun areItemsTheSame(
            oldItem: SelectableListItem,
            newItem: SelectableListItem
        ): Boolean {
            return oldItem.list.id == newItem.list.id
        }

        override fun areContentsTheSame(
            oldItem: SelectableListItem,
            newItem: SelectableListItem
        ): Boolean {
            // Uses the item's own equals; a selection changed in place by setSelected leaves an
            // instance equal to itself, hence the explicit notifyItemChanged.
            return oldItem == newItem
        }
    }
