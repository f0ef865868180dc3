/*
 * Pairs an estimate view model with a mutable selection flag for the linking list.
 */
package com.torleria.presenter.worksite.link.estimate

import com.torleria.viewmodel.estimates.EstimateViewModel

data class SelectableEstimateItem(
    val estimate: EstimateViewModel,
    var isSelected: Boolean = false,
    ) {

    /**
     * Two items are equal when their estimates share an id; isSelected is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is SelectableEstimateItem) return false

        return other.estimate.id == estimate.id
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
