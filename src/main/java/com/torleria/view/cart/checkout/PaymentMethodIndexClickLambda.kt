/*
 * A click callback bound to a fixed list index, which it forwards to onSelectedPaymentMethodIndex.
 */
package com.torleria.view.cart.checkout

internal class PaymentMethodIndexClickLambda(
    private val onSelectedPaymentMethodIndex: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke(): Unit = onSelectedPaymentMethodIndex(index)
}
