/*
 * Orders bundle conditions by discount, largest first: discounts 10 and 25 sort as 25, 10.
 */
package com.torleria.data.source.product

import com.torleria.data.model.web.SuperBundleConditionAPI

class ParentBundleComparator: Comparator<SuperBundleConditionAPI> {
    override fun compare(
        first: SuperBundleConditionAPI,
        second: SuperBundleConditionAPI
    ) = compareValues(second.discount, first.discount)
}
