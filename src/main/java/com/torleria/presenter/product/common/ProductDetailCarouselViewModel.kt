/*
 * Holds the stock and variant data for one product's detail column.
 */
package com.torleria.presenter.product.common

import app.model.Variant

data class ProductDetailCarouselViewModel(
    val hasStock: Boolean,
    val isVariant: Boolean,
    val variant: List<Variant>?
)
