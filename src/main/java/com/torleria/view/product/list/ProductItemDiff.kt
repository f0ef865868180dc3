/*
 * Supplies the DiffUtil item callback that lets a product list adapter match old and new
 * SearchProductViewModel rows and decide which need rebinding.
 */
package com.torleria.view.product.list

import androidx.recyclerview.widget.DiffUtil
import app.search2.SearchProductViewModel

private const val VIEW_TYPE_HEADER = 0
private const val VIEW_TYPE_ITEM = 1

/**
 * The Diff callable for the product list Adapter
 */
val ITEM_CALLBACK = object : DiffUtil.ItemCallback<SearchProductViewModel>() {

    // A row is the same item only when both id and currentPosition match, so a product whose
    // position changes counts as a removal plus an insertion.
    override  fun areItemsTheSame(oldItem: SearchProductViewModel, newItem: SearchProductViewModel): Boolean {
        return oldItem.id == newItem.id &&
                oldItem.currentPosition == newItem.currentPosition
    }

    override  fun areContentsTheSame(oldItem: SearchProductViewModel, newItem: SearchProductViewModel): Boolean {
        // Relies on the view model's equals to decide whether a matched row must be redrawn.
        return oldItem == newItem
    }
}
