/*
 * Records every failure to Crashlytics before passing it on, both for Result values and for RxJava
 * Singles.
 */
package com.torleria.presenter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import io.reactivex.disposables.Disposable

@Suppress("UNCHECKED_CAST")
fun <T> handleResult(
    result: Result<T>,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
): Result<T> {
    if (result.isSuccess) {
        // The cast lets a success that holds null reach onSuccess when T is nullable. A failure
        // skips this call and goes only to onError below.
        onSuccess(result.getOrNull() as T)
    }
    result.exceptionOrNull()?.let { error ->
        FirebaseCrashlytics.getInstance().recordException(error)
        onError(error)
    }
    return result
}

inline fun <T : Any> Single<T>.logSubscribe(
    crossinline onSuccess: (T) -> Unit,
    crossinline onError: (Throwable) -> Unit
): Disposable =
    subscribe(
        { onSuccess(it) },
        {
            FirebaseCrashlytics.getInstance().recordException(it)
            onError(it)
        }
    )
