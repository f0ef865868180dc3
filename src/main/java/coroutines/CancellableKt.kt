package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.f2_2
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes the continuation with the given exception, then rethrows it.
 * @param exception The exception to propagate.
 */
private fun Continuation<*>.resumeWithExceptionSafely(exception: Throwable) {
    try {
        (this as Continuation<Any?>).resumeWith(Result.failure(exception))
        // The exception is rethrown after the completion has seen it, so the caller always gets an
        // exception as well.
        throw exception
    } catch (err: Throwable) {
        // If resumeWith itself throws, that error escapes here instead of the original exception.
        throw err
    }
}

/**
 * Internal function to start the coroutine held by this continuation, making it cancellable.
 * @param fatalCompletion Continuation to resume with exception if starting fails.
 */
internal fun Continuation<Unit>.startCoroutineCancellable(
    fatalCompletion: Continuation<*>,
) = runSafely(fatalCompletion) {
    val cont = intercepted()
    cont.resumeCancellableWith(Result.success(Unit))
}

/**
 * Internal function to start a coroutine with given block and completion, making it cancellable.
 * @param completion The continuation to complete with.
 */
@f2_2
internal fun <T> (suspend () -> T).startCoroutineCancellable(
    completion: Continuation<T>,
) = runSafely(completion) {
    // The coroutine is created without starting; resuming it with Unit runs the body through the
    // dispatcher.
    createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
}

/**
 * Internal function to start a coroutine with a receiver and block, making it cancellable.
 * @param R The receiver type.
 * @param receiver The receiver object.
 * @param completion The continuation to complete with.
 * @param onCancellation Optional cancellation handler.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null,
) = runSafely(completion) {
    // A null onCancellation adds no handler.
    createCoroutineUnintercepted(receiver, completion).intercepted()
        .resumeCancellableWith(Result.success(Unit), onCancellation)
}

/**
 * Internal function to run a block safely and handle exceptions.
 * @param completion The continuation to propagate exceptions to.
 * @param context Context to run safely.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun runSafely(completion: Continuation<*>, context: () -> Unit) {
    try {
        context()
    } catch (e: Throwable) {
        // A failure while starting goes to the completion rather than being lost, and it still
        // reaches the caller.
        completion.resumeWithExceptionSafely(e)
    }
}
