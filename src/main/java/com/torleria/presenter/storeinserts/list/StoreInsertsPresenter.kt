/*
 * Fetches card decks for one zone through OrderApi, maps each deck to a view model and hands the
 * list to the attached StoreInsertBatchListener. The request runs on the io scheduler and reports
 * on the ui scheduler, and the subscription goes to addDisposable.
 */
package com.torleria.presenter.storeinserts.list

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import app.model.CardDeck
import app.model.ZoneType
import app.api.OrderApi
import app.store.StoreInsertBatchListener
import offer.mapper.toViewModel

class StoreInsertsPresenter(
    private val schedulers: SchedulerProvider,
    private val getStoreInserts: OrderApi
) : BasePresenter<StoreInsertBatchListener>() {

    /**
     * The view gets setEnabled(true) before the request and setEnabled(false) on either outcome. A
     * failure is sent to Crashlytics and replaced by an empty batch, so the view receives a list
     * in both cases.
     */
    fun loadStoreInserts(product: Boolean) {
        view?.setEnabled(true)
        getStoreInserts.getOrders(if (product) ZoneType.PRODUCT else ZoneType.HOME)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    view?.setEnabled(false)
                    view?.onStoreInsertedBatch(it.map { deck: CardDeck -> toViewModel(deck) })
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.onStoreInsertedBatch(emptyList())
                    view?.setEnabled(false)
                }
            ).also(::addDisposable)
    }

}
