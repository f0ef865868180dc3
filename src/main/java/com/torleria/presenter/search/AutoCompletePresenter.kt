/*
 * Fetches suggestions for a keyword from DetailApi and shows them on an AutoCompleteView, with
 * setEnabled(true) before the request and setEnabled(false) after success or failure.
 */
package com.torleria.presenter.search

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import app.model.AutoCompleteResponse
import app.options.DetailApi
import contract.AutoCompleteView

class AutoCompletePresenter(
    private val schedulers: SchedulerProvider,
    private val autoCompleteInteractor: DetailApi
) : BasePresenter<AutoCompleteView>() {

    fun loadSuggestions(keyword: String) {
        view?.setEnabled(true)
        addDisposable(
            handleErrors(autoCompleteInteractor.getDetail(keyword)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui()))
                .subscribe({ response: AutoCompleteResponse ->
                    view?.setEnabled(false)
                    view?.showAutoComplete(response)
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    // Falls back to toString when the throwable has no localized message, so the
                    // log line is never null.
                    Log.e("showProductSuggestion", it.localizedMessage ?: it.toString())
                    view?.setEnabled(false)
                })
        )
    }

}
