/*
 * Payment error callback that ignores the Throwable it receives.
 */
package com.torleria.analytics

object NoOpPaymentErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = onPaymentError(throwable)

    fun onPaymentError(throwable: Throwable) = Unit
}
