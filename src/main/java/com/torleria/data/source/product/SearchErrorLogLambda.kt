package com.torleria.data.source.product

import android.util.Log

/**
 * Logs the message only; doOnError leaves the error flowing downstream.
 */
internal object SearchErrorLogLambda : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Log.i("flatMap", p1.localizedMessage ?: p1.toString())
    }

}
