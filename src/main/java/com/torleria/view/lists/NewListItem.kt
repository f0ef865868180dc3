package com.torleria.view.lists

/**
 * A product to put into a customer list: its id, quantity and colour code.
 */
data class NewListItem(
    val productId: String,
    val quantity: Int,
    val codeColor: String?
)
