/*
 * Logs an error under the getImageList tag, falling back to toString when the localized message is
 * null.
 */
package com.torleria.data.source.product

import android.util.Log

internal object ImageListErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Log.e("getImageList", error.localizedMessage ?: error.toString())
    }
}
