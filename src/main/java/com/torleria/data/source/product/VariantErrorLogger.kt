/*
 * Logs a throwable's string form at info level under the tag "Variant Error"; null logs "null".
 */
package com.torleria.data.source.product

import android.util.Log

object VariantErrorLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Log.i("Variant Error", e.toString())
    }
}
