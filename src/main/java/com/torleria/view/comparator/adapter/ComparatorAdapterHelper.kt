/*
 * Supplies ComparatorAdapter's DiffUtil callback and its row container factory.
 */
package com.torleria.view.comparator.adapter

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil

/**
 * Identity and content are checked separately: only the subtype decides identity, while data-class
 * equality decides content.
 */
internal val itemComparator = object : DiffUtil.ItemCallback<ComparatorItem>() {
    override fun areContentsTheSame(
        oldItem: ComparatorItem,
        newItem: ComparatorItem
    ): Boolean {
        return oldItem == newItem
    }

    // Any two items of the same subtype count as the same item, so two RowAttribute rows with
    // different attributes match here and differ only in content.
    override fun areItemsTheSame(oldItem: ComparatorItem, newItem: ComparatorItem): Boolean =
        when (oldItem) {
            is ComparatorItem.RowImages -> newItem is ComparatorItem.RowImages
            is ComparatorItem.RowAttribute -> newItem is ComparatorItem.RowAttribute
            is ComparatorItem.RowPriceDetails -> newItem is ComparatorItem.RowPriceDetails
            is ComparatorItem.RowStocks -> newItem is ComparatorItem.RowStocks
            is ComparatorItem.RowAttributesTitle -> newItem is ComparatorItem.RowAttributesTitle
        }
}

/**
 * Builds the horizontal, wrap-content container that the adapter fills with cells.
 */
internal fun createRowLayout(
    ctx: Context
) = LinearLayout(ctx).apply {
    orientation = LinearLayout.HORIZONTAL
    layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
}
