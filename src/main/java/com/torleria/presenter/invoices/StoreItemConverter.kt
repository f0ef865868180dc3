/*
 * Adapts toStoreListItem as a function object, so store lists can be mapped with
 * map(StoreItemConverter).
 */
package com.torleria.presenter.invoices

import com.torleria.viewmodel.store.StoreListItemViewModel
import app.store.list.toStoreListItem
import app.model.Store

internal object StoreItemConverter : (Store) -> StoreListItemViewModel {

    override fun invoke(store: Store): StoreListItemViewModel =
        toStoreListItem(store)
}
