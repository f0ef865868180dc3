/*
 * Fetches store news on the io scheduler, then on the ui scheduler maps each item to a
 * StoreNewsViewModel and passes the list to the attached LoadingView. Failures are recorded in
 * Crashlytics. The subscription is handed to addDisposable so BasePresenter holds it with the
 * presenter's other subscriptions.
 */
package com.torleria.presenter.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.interactor.home.impl.StoreCategoriesRepository
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import storenews.LoadingView
import app.viewmodel2.StoreNewsViewModel

class StoreNewsPresenter(
        private val schedulers: SchedulerProvider,
        private val getStoreNews: StoreCategoriesRepository
) : BasePresenter<LoadingView>() {

    fun loadStoreNews() {
        getStoreNews.storeNews
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ storeNewsList ->
                    view?.setEnabled(false)
                    // The item's title becomes the view model's name, and the other fields carry
                    // over under the same names, with one view model per item in the same order.
                    view?.showStoreNews(storeNewsList.map {
                        StoreNewsViewModel(
                                name = it.title,
                                url = it.url,
                                imageUrl = it.imageUrl,
                                backgroundColor = it.backgroundColor)
                    })
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                })
                .apply { addDisposable(this) }
    }
}
