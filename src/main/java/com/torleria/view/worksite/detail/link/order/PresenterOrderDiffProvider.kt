package com.torleria.view.worksite.detail.link.order

import androidx.recyclerview.widget.DiffUtil
import com.torleria.presenter.worksite.link.order.SelectableOrderItem

/**
 * Rows are treated as the same entry when their orders share an id, and are rebound when the
 * order's data changes.
 */
val presenterOrderDiffCallback = object: DiffUtil.ItemCallback<SelectableOrderItem>()
{

    override fun areItemsTheSame(old: SelectableOrderItem, new: SelectableOrderItem)
        = old.orderInfo.id == new.orderInfo.id

    override fun areContentsTheSame(old: SelectableOrderItem, new: SelectableOrderItem)
        = old.orderInfo == new.orderInfo
}
