package com.torleria.data.source.product

import com.torleria.data.model.web.SuperBundleCondition

/**
 * Swapped arguments sort by highest discount first. Null discounts go last.
 */
class ParentBundleComparator: Comparator<SuperBundleCondition> {
    override fun compare(
        first: SuperBundleCondition,
        second: SuperBundleCondition
    ) = compareValues(second.discount, first.discount)
}
