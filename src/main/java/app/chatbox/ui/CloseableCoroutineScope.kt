package app.chatbox.ui

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A [CoroutineScope] that implements [Closeable] so that it can be used
 * with the `use` method. The [context] passed to this constructor
 * is cancelled on `close` call.
 */
internal class CloseableCoroutineScope(
    private val context: CoroutineContext
) : Closeable, CoroutineScope {

    /**
     * Cancels the Job in the context, if it has one, together with all of its children.
     */
    override fun close() {
        context.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = context
}
