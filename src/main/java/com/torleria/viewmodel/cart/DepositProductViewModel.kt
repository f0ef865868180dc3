package com.torleria.viewmodel.cart

/**
 * The deposit (returnable packaging) attached to a cart line.
 */
data class DepositProductViewModel(
    val ref: Int,
    val name: String,
    val quantity: Int,
    val price: Float,
    val imageUrl: String?
)
