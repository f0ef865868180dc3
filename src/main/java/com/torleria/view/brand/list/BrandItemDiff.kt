/*
 * Tells ListAdapter how to compare brand items. Both checks use equals, so an item whose equals
 * result changes is treated as removed and reinserted rather than updated in place.
 */
package com.torleria.view.brand.list

import androidx.recyclerview.widget.DiffUtil

import com.torleria.viewmodel.home.BrandItemViewModel

object BrandItemDiff {
    class BrandItemCallback : DiffUtil.ItemCallback<BrandItemViewModel>() {
        override fun areItemsTheSame(oldItem: BrandItemViewModel, newItem: BrandItemViewModel) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: BrandItemViewModel, newItem: BrandItemViewModel) =
            oldItem == newItem
    }

    val callback = BrandItemCallback()
}
