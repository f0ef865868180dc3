/*
 * Base view model that collects Rx subscriptions in one CompositeDisposable, which is disposed
 * when the view model is cleared. withErrorHandling remaps network failures in a Single.
 */
package com.torleria.view.cart.pickup.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class RxViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        // After onCleared has run, CompositeDisposable disposes any newly added disposable
        // immediately.
        disposables.add(disposable)
    }

    fun <T> withErrorHandling(task: Single<T>): Single<T> {
        // For network exceptions the filter throws, and the catch emits that thrown error, so a
        // SocketTimeoutException becomes IllegalArgumentException("Error"). For any other error
        // the filter returns normally and the original error is emitted unchanged.
        return task.onErrorResumeNext { e: Throwable ->
            Single.error<T>(try { NetworkErrorFilter(e); e } catch (mapped: Throwable) { mapped })
        }
    }

    // Network failures are rethrown as a generic error
    private object NetworkErrorFilter : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            when (e) {
                is UnknownHostException, is SocketTimeoutException -> {
                    throw IllegalArgumentException("Error")
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
