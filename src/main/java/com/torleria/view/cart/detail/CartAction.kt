/*
 * Pairs a cart detail mode with labels and callbacks for two actions, each receiving a product and
 * a string.
 */
package com.torleria.view.cart.detail

import com.torleria.viewmodel.cart.CartProductViewModel

data class CartAction(
    val typeOfCart: CartDetailMode,
    val leftActionText: String,
    val leftAction: (CartProductViewModel, String) -> Unit,
    val rightActionText: String,
    val rightAction: (CartProductViewModel, String) -> Unit,
)
