/*
 * Bundles a loading flag, bundle component view models and error text into one immutable event.
 */
package com.torleria.view.product.detail

import com.torleria.viewmodel.cart.BundleComponentViewModel

data class UiEvent (
    val isLoading: Boolean = false,
    val data: List<BundleComponentViewModel> = emptyList(),
    val error: String = ""
)
