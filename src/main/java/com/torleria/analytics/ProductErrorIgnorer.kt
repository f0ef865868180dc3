/*
 * Function object that takes any Throwable and discards it without handling.
 */
package com.torleria.analytics

object ProductErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
