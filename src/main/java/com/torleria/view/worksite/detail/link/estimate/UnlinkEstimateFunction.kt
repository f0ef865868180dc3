package com.torleria.view.worksite.detail.link.estimate

import com.torleria.presenter.worksite.link.estimate.SelectableEstimateItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/** Bound reference to [EstimateLinkView.unlinkEstimate]. */
internal class UnlinkEstimateFunction(
    view: EstimateLinkView
) : FunctionReference(2, view, EstimateLinkView::class.java,
    "unlinkEstimate",
    "unlinkEstimate(Lcom/torleria/presenter/worksite/link/estimate/" +
            "SelectableEstimateItem;I)V", 0), Function2<SelectableEstimateItem, Int, Unit> {

    /**
     * Function2 entry point; passes the item and its index straight to the bound view.
     */
    override fun invoke(p1: SelectableEstimateItem, p2: Int) = unlinkItem(p1, p2)

    /**
     * The receiver is always the EstimateLinkView given to the constructor, so this cast holds.
     */
    fun unlinkItem(estimate: SelectableEstimateItem, index: Int) {
        (this.receiver as EstimateLinkView).unlinkEstimate(estimate, index)
    }
}
