package com.torleria.view.worksite.detail.link.order

import taldevia.OrderItemViewModel

/**
 * isSelected is mutable so adapters can toggle a row in place, and it takes no part in equality.
 */
data class SelectableOrderItem(val order: OrderItemViewModel, var isSelected: Boolean = false)
{
    // Items are equal when they refer to the same order, whatever their selection state
    override fun equals(other: Any?): Boolean
    {
        if (other != null)
        {
            return (other is SelectableOrderItem) && (other.order.id == this.order.id)
        }

        return false
    }

    override fun hashCode(): Int
    {
        return super.hashCode()
    }
}
