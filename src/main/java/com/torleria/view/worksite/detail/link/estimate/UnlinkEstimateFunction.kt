package com.torleria.view.worksite.detail.link.estimate

import com.torleria.presenter.worksite.link.estimate.SelectableEstimateItem

/** Bound reference to [EstimateLinkView.unlinkEstimate]. */
internal class UnlinkEstimateFunction(
    private val receiver: EstimateLinkView
) : (SelectableEstimateItem, Int) -> Unit {

    /**
     * Entry point; passes the item and its index straight to the bound view.
     */
    override fun invoke(estimate: SelectableEstimateItem, index: Int) = unlinkItem(estimate, index)

    fun unlinkItem(estimate: SelectableEstimateItem, index: Int) {
        receiver.unlinkEstimate(estimate, index)
    }
}
