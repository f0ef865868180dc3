package com.torleria.viewmodel.cart

/**
 * The cart's header: total price without VAT and number of articles.
 */
data class CartHeaderViewModel(
    val totalPrice: Float = 0f,
    val itemCount: Int = 0,
    val isEmployee: Boolean = false
)
