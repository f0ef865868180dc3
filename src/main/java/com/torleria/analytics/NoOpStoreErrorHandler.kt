/*
 * Store error callback that ignores the Throwable it receives.
 */
package com.torleria.analytics

object NoOpStoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = onStoreError(throwable)

    fun onStoreError(throwable: Throwable) = Unit
}
