/*
 * Immutable screen state made of a loading flag, optional technical attributes and an optional
 * error message.
 */
package com.torleria.view.product.detail.view

import app.product2.ProductDetailTechnicalAttributes

data class UiState(
    val isLoading: Boolean = false,
    val data: ProductDetailTechnicalAttributes? = null,
    val error: String? = null
)
