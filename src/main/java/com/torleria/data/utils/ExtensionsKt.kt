package com.torleria.data.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import java.util.concurrent.CancellationException

/**
 * Transforme les erreurs bas niveau du service en exceptions spécifiques propres à l'app.
 *
 * ✅ À utiliser sur les `Single` provenant de Retrofit
 * Exemple :
 *  repository.login()
 *      .mapServiceErrors()
 *      .subscribe(...)
 */
fun <T> Single<T>.mapServiceErrors(): Single<T> {
    // Only errors are replaced by the ErrorMapper result; successful values pass through
    // unchanged.
    return this.onErrorResumeNext { throwable -> ErrorMapper(throwable) }
}

/** The same mapping, called in function form. */
@JvmName("mapServiceErrorsOf")
fun <T> mapServiceErrors(single: Single<T>): Single<T> = single.mapServiceErrors()

/**
 * A failed Result stays failed with its original exception; only a non-null success goes through
 * transform.
 */
fun <T, R> Result<T>.mapResult(transform: (T) -> R): Result<R> {
    val value = getOrNull()
    return if (value != null) {
        try {
            Result.success(transform(value))
        } catch (ce: CancellationException) {
            // Rethrown so cancellation propagates instead of being recorded and wrapped as a
            // failure.
            throw ce
        } catch (e: Exception) {
            // Any other Exception is reported to Crashlytics before being wrapped; Errors are not
            // caught.
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    } else {
        // Un succès à valeur nulle n'a pas d'exception associée
        Result.failure(exceptionOrNull() ?: IllegalStateException("Successful result holds a null value"))
    }
}

/**
 * Same catching rules as mapResult, with the receiver passed to block.
 */
fun <T, R> T.runCatchingWith(block: (T) -> R): Result<R> {
    return try {
        Result.success(block(this))
    } catch (ce: CancellationException) {
        throw ce // ← on laisse remonter
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Result.failure(e)
    }
}

/**
 * Same catching rules, for a block without a receiver.
 */
fun <R> runCatchingBlock(block: () -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (ce: CancellationException) {
        throw ce
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Result.failure(e)
    }
}
