/*
 * Supplies the DiffUtil callback and the row layout factory for the blade adapter. Item identity
 * is decided only by row subtype. Content equality then decides whether a matched row is rebound.
 */
package com.torleria.view.product.blade

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import com.torleria.view.comparator.adapter.ComparatorDetailRow

internal object ProductBladeUtils {
    val diffCallback = object : DiffUtil.ItemCallback<ComparatorDetailRow>() {
        // A new RowDetail matches any old RowDetail, even when the products differ. DiffUtil then
        // reports a change and triggers a rebind, not a remove and insert.
        override fun areItemsTheSame(
            oldItem: ComparatorDetailRow,
            newItem: ComparatorDetailRow,
        ): Boolean =
            when (oldItem) {
                is ComparatorDetailRow.RowImages -> newItem is ComparatorDetailRow.RowImages
                is ComparatorDetailRow.RowDetail -> newItem is ComparatorDetailRow.RowDetail
                is ComparatorDetailRow.RowPriceDetails -> newItem is ComparatorDetailRow.RowPriceDetails
            }

        override fun areContentsTheSame(
            oldItem: ComparatorDetailRow,
            newItem: ComparatorDetailRow,
        ): Boolean = oldItem == newItem
    }

    fun createLayout(context: Context): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
