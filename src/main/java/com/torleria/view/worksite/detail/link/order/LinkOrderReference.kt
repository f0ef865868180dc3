package com.torleria.view.worksite.detail.link.order

import com.torleria.presenter.worksite.link.order.SelectableOrderItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound to one fragment; arity 2 and the descriptor string must match linkOrder's
 * SelectableOrderItem and Int parameters.
 */
internal class LinkOrderReference(
    fragment: LinkOrderFragment
) : (SelectableOrderItem, Int) -> Unit,
    FunctionReferenceImpl(2, fragment, LinkOrderFragment::class.java, "linkOrder", "linkOrder(Lcom/torleria/presenter/worksite/link/order/SelectableOrderItem;I)V", 0) {

    override fun invoke(item: SelectableOrderItem, position: Int) {
        (receiver as LinkOrderFragment).linkOrder(item, position)
    }
}
