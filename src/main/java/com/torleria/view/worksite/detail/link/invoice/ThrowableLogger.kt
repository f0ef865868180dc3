/*
 * Logs a throwable's message at info level under the "adapter" tag, wherever a (Throwable) -> Unit
 * callback is accepted.
 */
package com.torleria.view.worksite.detail.link.invoice

import android.util.Log

internal object ThrowableLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) = logError(error)

    fun logError(throwable: Throwable) {
        // A null message is logged as the text "null", since Kotlin's nullable toString never
        // throws.
        Log.i("adapter", throwable.message.toString())
    }
}
