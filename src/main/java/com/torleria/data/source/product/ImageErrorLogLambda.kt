/*
 * Error callback that writes one fixed info-level log line and ignores the throwable's details.
 */
package com.torleria.data.source.product

import android.util.Log

internal object ImageErrorLogLambda : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.i("Merde", "ça n'a pas marché")
    }
}
