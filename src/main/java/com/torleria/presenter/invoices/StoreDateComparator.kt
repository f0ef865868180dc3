/*
 * Orders stores by ascending name using compareValues; no date is compared.
 */
package com.torleria.presenter.invoices

import app.model.Store

internal class StoreDateComparator : Comparator<Store> {
    override fun compare(first: Store, second: Store): Int {
        return compareValues(first.name, second.name)
    }
}
