/*
 * Logs a throwable's localized message at info level under a fixed tag, and can be passed as a
 * function value.
 */
package com.torleria.data.source.product

import android.util.Log

internal object ThrowableLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logError(throwable)
    }

    fun logError(receiver: Throwable) {
        Log.i("plouf", "${receiver.localizedMessage}")
    }


}
