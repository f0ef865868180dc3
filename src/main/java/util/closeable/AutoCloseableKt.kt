package util.closeable

import kotlin.SinceKotlin

/**
 * 在此 [AutoCloseable] 上执行给定的 [block] 函数，然后无论 [block] 是否抛出异常都将其关闭。
 * 如果 [block] 抛出异常，而调用 [AutoCloseable.close] 时也抛出异常，
 * 则后者通过 [kotlin.Throwable.addSuppressed] 附加到前者上。 任何其他异常都照原样传播。
 */
@SinceKotlin("1.2")
public inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    @Suppress("NAME_SHADOWING")
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // Kept so that a failure from close is attached to this one instead of replacing it.
        exception = e
        throw e
    } finally {
        this.closeFinally(exception)
    }
}


@PublishedApi
@SinceKotlin("1.2")
internal fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    // With no earlier failure, an exception from close reaches the caller.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
