/*
 * Click handlers over one shared quantity state, written as function objects so the picker can
 * take them as lambdas. The minus and the reset keep the quantity at one or above; the plus has no
 * upper bound.
 */
package com.torleria.view.product.color.compose

import androidx.compose.runtime.MutableIntState

/** The quantity picker's minus: one less, never under one. */
class QuantityDecrement(private val quantity: MutableIntState) : () -> Unit {
    override fun invoke() {
        // From 1, the minus leaves 1.
        quantity.intValue = (quantity.intValue - 1).coerceAtLeast(1)
    }
}

/** The quantity picker's plus: one more. */
class QuantityIncrement(private val quantity: MutableIntState) : () -> Unit {
    override fun invoke() {
        quantity.intValue += 1
    }
}

/** The keyboard's done on the quantity field: a quantity under one goes back to one. */
class QuantityReset(private val quantity: MutableIntState) : () -> Unit {
    override fun invoke() {
        if (quantity.intValue < 1) quantity.intValue = 1
    }
}
