/*
 * Logs an error at info level, using its localized message or, when that is null, its toString.
 */
package com.torleria.data.source.product

import android.util.Log

internal object ProductListErrorLogLambda : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.i("tmp", error.localizedMessage ?: error.toString())
    }
}
