/*
 * A function-object wrapper whose invoke calls the stored onDismissRequest once and returns Unit.
 */
package com.torleria.view.cart.checkout

internal class DismissRequestSecondLambda(private val onDismissRequest: () -> Unit) : () -> Unit {
    override fun invoke(): Unit = onDismissRequest()
}
