/*
 * Adapts a LinkOrderFragment into a (SelectableOrderItem, Int) -> Unit function that links the
 * given item.
 */
package com.torleria.view.worksite.detail.link.order

import com.torleria.presenter.worksite.link.order.SelectableOrderItem

/** Bound reference to [LinkOrderFragment.linkOrder]. */
internal class LinkOrderReference(
    private val receiver: LinkOrderFragment
) : (SelectableOrderItem, Int) -> Unit {

    /**
     * Passes the item and position unchanged to linkOrder on the held fragment.
     */
    override fun invoke(item: SelectableOrderItem, position: Int) {
        (receiver as LinkOrderFragment).linkOrder(item, position)
    }
}
