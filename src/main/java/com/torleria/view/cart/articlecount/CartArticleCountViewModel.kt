/*
 * Subscribes to the cart stream on the io scheduler and posts each emitted cart's article count to
 * LiveData on the main thread. Every subscription goes into one CompositeDisposable, which is
 * disposed when the ViewModel is cleared.
 */
package com.torleria.view.cart.articlecount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torleria.presenter.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import repository.GetCartUseCase

class CartArticleCountViewModel(private val schedulerProvider: SchedulerProvider,
                                private val getCart: GetCartUseCase) : ViewModel() {

	private val disposables = CompositeDisposable()

	private val articleCount = MutableLiveData<Int>()
	fun getArticleCount(): LiveData<Int> = articleCount

	/**
	 * Each call adds a separate subscription, so calling this twice leaves two subscriptions
	 * writing to the same LiveData.
	 */
	fun loadArticleCount() {
		disposables.add(
			getCart.observeCart()
					.subscribeOn(schedulerProvider.io())
					.observeOn(schedulerProvider.mainThread())
					.subscribe(
							{ cart ->
								articleCount.value = cart.articleCount
							},
							{
								// Errors are ignored
							}
					)
		)
	}

	override fun onCleared() {
		super.onCleared()
		disposables.dispose()
	}
}
