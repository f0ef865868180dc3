/*
 * Logs a search error at info level, using its localized message or else its toString.
 */
package com.torleria.data.source.product

import android.util.Log

internal object SearchErrorLogLambda : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.i("flatMap", error.localizedMessage ?: error.toString())
    }

}
