package com.torleria.presenter.store.list

import androidx.recyclerview.widget.DiffUtil
import app.store.list.SelectableStoreListItem

object StoreListDiff {
    val diffCallback: StoreDiffCallback = StoreDiffCallback()

    /**
     * Identity compares `storeViewModel` only; content also compares `selected`, so a change to
     * `selected` alone is reported as a change.
     */
    class StoreDiffCallback : DiffUtil.ItemCallback<SelectableStoreListItem>() {
        override fun areItemsTheSame(
            oldItem: SelectableStoreListItem,
            newItem: SelectableStoreListItem,
        ): Boolean = oldItem.storeViewModel == newItem.storeViewModel

        override fun areContentsTheSame(
            oldItem: SelectableStoreListItem,
            newItem: SelectableStoreListItem,
        ): Boolean = oldItem.storeViewModel == newItem.storeViewModel && oldItem.selected == newItem.selected
    }
}
