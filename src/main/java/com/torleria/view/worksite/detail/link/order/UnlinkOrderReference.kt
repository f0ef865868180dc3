package com.torleria.view.worksite.detail.link.order

import com.torleria.presenter.worksite.link.order.SelectableOrderItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Keep the name and descriptor string in step with unlinkOrder's signature.
 */
internal class UnlinkOrderReference(
    fragment: LinkOrderFragment
) : (SelectableOrderItem, Int) -> Unit,
    FunctionReferenceImpl(2, fragment, LinkOrderFragment::class.java, "unlinkOrder", "unlinkOrder(Lcom/torleria/presenter/worksite/link/order/SelectableOrderItem;I)V", 0) {

    /**
     * The receiver is the fragment given above, so this cast holds.
     */
    override fun invoke(item: SelectableOrderItem, position: Int) {
        (receiver as LinkOrderFragment).unlinkOrder(item, position)
    }
}
