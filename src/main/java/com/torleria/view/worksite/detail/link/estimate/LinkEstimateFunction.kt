package com.torleria.view.worksite.detail.link.estimate

import com.torleria.presenter.worksite.link.estimate.SelectableEstimateItem

/** Bound reference to [EstimateLinkView.linkEstimate]. */
internal class LinkEstimateFunction(
    private val receiver: EstimateLinkView
) : (SelectableEstimateItem, Int) -> Unit {

    /**
     * Entry point; forwards both arguments unchanged to the bound view.
     */
    override fun invoke(estimate: SelectableEstimateItem, index: Int) = linkItem(estimate, index)

    fun linkItem(estimate: SelectableEstimateItem, index: Int) {
        receiver.linkEstimate(estimate, index)
    }
}
