/*
 * Supplies one shared DiffUtil item callback that ListsAdapter uses to work out row changes
 * between submitted lists. Rows are matched by id, and a matched row is rebound only when its id,
 * label or count differs.
 */
package com.torleria.presenter.lists.list

import androidx.recyclerview.widget.DiffUtil
import app.viewmodel3.ListItemViewModel

object ItemDiffCallbacks {

    private val diffCallback: DiffUtil.ItemCallback<ListItemViewModel> =
            object : DiffUtil.ItemCallback<ListItemViewModel>() {
                // Fields other than id, label and count, such as itemType, are not compared, so a
                // change to them alone does not trigger a rebind.
                override fun areContentsTheSame(
                    oldItem: ListItemViewModel,
                    newItem: ListItemViewModel): Boolean {
                    return oldItem.id == newItem.id
                            && oldItem.label == newItem.label
                            && oldItem.count == newItem.count
                }

                override fun areItemsTheSame(
                    oldItem: ListItemViewModel,
                    newItem: ListItemViewModel): Boolean {
                    return oldItem.id == newItem.id
                }
            }

    /**
     * Returns the same instance on every call; the callback holds no state, so sharing it is fine.
     */
    fun getDiffCallback(): DiffUtil.ItemCallback<ListItemViewModel> {
        return diffCallback
    }
}
