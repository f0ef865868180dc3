/*
 * Forwards a chosen store insert view model straight to the attached StoreInsertListener, and does
 * nothing when no view is attached.
 */
package com.torleria.presenter.storeinserts.list

import com.torleria.presenter.BasePresenter
import com.torleria.viewmodel.offer.StoreInsertViewModel
import app.store.StoreInsertListener

class StoreInsertSelectionPresenter : BasePresenter<StoreInsertListener>() {

    fun selectStoreInsert(storeInsert: StoreInsertViewModel) {
        view?.onStoreInserted(storeInsert)
    }

}
