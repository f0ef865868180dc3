package com.torleria.view.worksite.detail.link.estimate

import com.torleria.presenter.worksite.link.estimate.SelectableEstimateItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/** Bound reference to [EstimateLinkView.linkEstimate]. */
internal class LinkEstimateFunction(
    view: EstimateLinkView
) : FunctionReference(2, view, EstimateLinkView::class.java,
    "linkEstimate",
    "linkEstimate(Lcom/torleria/presenter/worksite/link/estimate/" +
            "SelectableEstimateItem;I)V", 0), Function2<SelectableEstimateItem, Int, Unit> {

    /**
     * Function2 entry point; forwards both arguments unchanged to the bound view.
     */
    override fun invoke(p1: SelectableEstimateItem, p2: Int) = linkItem(p1, p2)

    /**
     * The cast cannot fail, since the constructor only takes an EstimateLinkView receiver.
     */
    fun linkItem(estimate: SelectableEstimateItem, index: Int) {
        (this.receiver as EstimateLinkView).linkEstimate(estimate, index)
    }
}
