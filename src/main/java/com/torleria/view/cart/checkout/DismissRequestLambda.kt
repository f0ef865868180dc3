/*
 * Wraps a dismiss callback as a function object, and each call forwards to it.
 */
package com.torleria.view.cart.checkout

internal class DismissRequestLambda(private val onDismissRequest: () -> Unit) : () -> Unit {
    override fun invoke(): Unit = onDismissRequest()
}
