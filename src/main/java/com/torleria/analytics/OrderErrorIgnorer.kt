/*
 * Function object that takes any Throwable and discards it without handling.
 */
package com.torleria.analytics

object OrderErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
