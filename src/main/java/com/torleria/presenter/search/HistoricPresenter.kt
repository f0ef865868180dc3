/*
 * Drives the search history screen. saveKeyword and clearHistory call StatusApi and wait on
 * blockingGet. loadHistory subscribes to getNames on the io scheduler, hands the list to the
 * attached view on the main thread, sends errors to Crashlytics, and registers the subscription
 * with addDisposable.
 */
package com.torleria.presenter.search

import android.annotation.SuppressLint
import app.options.StatusApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import contract.HistoricView
import io.reactivex.functions.Consumer

class HistoricPresenter(private val schedulers: SchedulerProvider, private val historic: StatusApi) : BasePresenter<HistoricView>() {

	@SuppressLint("CheckResult")
	fun saveKeyword(keyword: String) {
		historic.isSelected(keyword).blockingGet()
	}

	@SuppressLint("CheckResult")
	fun clearHistory() {
		historic.isAvailable().blockingGet()
		// This reload starts only after the clear call above has returned, because blockingGet
		// waits for it to finish.
		loadHistory()
	}

	fun loadHistory() {
		val empty = historic.getNames()
				.observeOn(schedulers.mainThread())
				.subscribeOn(schedulers.io())
				.subscribe({ list: List<String> -> view?.showHistory(list) }, HistoryErrorConsumer())

		addDisposable(empty)
	}

	class HistoryErrorConsumer : Consumer<Throwable> {

		override fun accept(throwable: Throwable) {
			FirebaseCrashlytics.getInstance().recordException(throwable)
		}
	}

}
