/*
 * Holds one product's image data for the comparator image row.
 */
package com.torleria.presenter.product.common

data class ProductImages(
    val productID: String,
    val productName: String?,
    val productImage: String?,
    val brandImage: String?,
    val isTintable: Boolean?
)
