package com.torleria.data.source.product

import android.util.Log

/**
 * Logs the message only; the error still reaches the subscriber.
 */
internal object ProductListErrorLogLambda : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Log.i("tmp", p1.localizedMessage ?: p1.toString())
    }
}
