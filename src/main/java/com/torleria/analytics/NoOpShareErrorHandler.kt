/*
 * Share error callback that ignores the Throwable it receives.
 */
package com.torleria.analytics

object NoOpShareErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = onShareError(throwable)

    fun onShareError(throwable: Throwable) = Unit
}
