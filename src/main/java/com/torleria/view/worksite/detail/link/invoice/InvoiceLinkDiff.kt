/*
 * Diff rules for the paged invoice list, matching items by invoice id.
 */
package com.torleria.view.worksite.detail.link.invoice

import androidx.recyclerview.widget.DiffUtil
import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem

/**
 * Key the item by it's `id`.
 * Contents are compared by `id` as well.
 */
val itemCallback: DiffUtil.ItemCallback<SelectableInvoiceItem> =
    object : DiffUtil.ItemCallback<SelectableInvoiceItem>() {
        override fun areItemsTheSame(
            oldItem: SelectableInvoiceItem,
            newItem: SelectableInvoiceItem
        ): Boolean {
            return oldItem.invoice.id == newItem.invoice.id
        }

        override fun areContentsTheSame(
            oldItem: SelectableInvoiceItem,
            newItem: SelectableInvoiceItem
        ): Boolean {
            // Since only the id is compared, a change in isSelected or other invoice fields
            // produces no change dispatch from diffing; selection updates rely on setItemChecked
            // calling notifyItemChanged.
            return oldItem.invoice.id == newItem.invoice.id
        }
    }
