/*
 * Immutable snapshot of an add-to-cart request: loading, added quantity, error message.
 */
package com.torleria.controller

data class AddToCartState(
    val isLoading: Boolean = false,
    val isSuccess: Int = 0,
    val message: String = ""
)
