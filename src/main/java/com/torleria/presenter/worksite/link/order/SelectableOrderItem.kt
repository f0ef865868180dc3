package com.torleria.presenter.worksite.link.order

import taldevia.OrderItemViewModel

data class SelectableOrderItem(
    val orderInfo: OrderItemViewModel,
    var isSelected: Boolean = false
) {

    /**
     * Equality uses only the order id, so isSelected never affects it.
     */
    override fun equals(other: Any?): Boolean {
        return (other != null && other is SelectableOrderItem && other.orderInfo.id == orderInfo.id)
    }

    // Hash derived from the order id used by equals
    override fun hashCode(): Int = orderInfo.id.hashCode()
}
