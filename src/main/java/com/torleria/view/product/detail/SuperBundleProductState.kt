package com.torleria.view.product.detail

import app.model.Product

/**
 * UI state for handling the super bundle product representation
 */
data class SuperBundleProductState(
    var isLoading: Boolean = false,
    val data: List<Product> = emptyList(),
    val error: String = ""
)
