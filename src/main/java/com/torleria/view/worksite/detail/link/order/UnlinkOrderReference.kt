/*
 * Adapts a LinkOrderFragment into a (SelectableOrderItem, Int) -> Unit function that unlinks the
 * given item.
 */
package com.torleria.view.worksite.detail.link.order

import com.torleria.presenter.worksite.link.order.SelectableOrderItem

/** Bound reference to [LinkOrderFragment.unlinkOrder]. */
internal class UnlinkOrderReference(
    private val receiver: LinkOrderFragment
) : (SelectableOrderItem, Int) -> Unit {

    /**
     * Passes the item and position unchanged to unlinkOrder on the held fragment.
     */
    override fun invoke(item: SelectableOrderItem, position: Int) {
        (receiver as LinkOrderFragment).unlinkOrder(item, position)
    }
}
