/*
 * Screen state holding a loading flag, loaded colour models (null until loaded), and any failure.
 */
package com.torleria.view.product.color.compose

import ui.productcolor.ProductColorUIModel

data class ChromaticColorUiState (
    val isLoading: Boolean = false,
    val data: List<ProductColorUIModel>? = null,
    val message: Exception? = null
)
