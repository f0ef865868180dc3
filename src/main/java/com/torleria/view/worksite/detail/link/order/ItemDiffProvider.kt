package com.torleria.view.worksite.detail.link.order

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by order id, and are rebound when the order's data changes. Selection is not
 * compared, so a selection-only change needs an explicit notify.
 */
val itemDiffCallback = object: DiffUtil.ItemCallback<SelectableOrderItem>()
{

    override fun areItemsTheSame(old: SelectableOrderItem, new: SelectableOrderItem)
        = old.order.id == new.order.id

    override fun areContentsTheSame(old: SelectableOrderItem, new: SelectableOrderItem)
        = old.order == new.order
}
