/*
 * Sealed set of cart actions; its only case carries the Product to add.
 */
package com.torleria.view.product.detail

import app.model.Product

sealed class CartAction {
    data class AddToCart(val product: Product) : CartAction()
}
