/*
 * Holds the bundle component list for the product detail screen as a StateFlow. It starts from a
 * default state, and each update replaces that state whole with a new list.
 */
package com.torleria.view.product.detail

import androidx.lifecycle.ViewModel
import com.torleria.viewmodel.cart.BundleComponentViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProductDetailBundleViewModel : ViewModel() {
    /**
     * The mutable flow stays private, and only its read-only view is exposed, so
     * updateBundleComponents is the only writer.
     */
    private val bundleComponentsState =
        MutableStateFlow(BundleComponentState())
    val bundleComponents : StateFlow<BundleComponentState> = bundleComponentsState.asStateFlow()

    /**
     * Builds a fresh state around the given list, and collectors of bundleComponents receive it.
     */
    fun updateBundleComponents(bundleComponentList: List<BundleComponentViewModel>) {
        bundleComponentsState.value =
            BundleComponentState(data = bundleComponentList)
    }
}

/** The bundle components' state (UiEvent) under the name that the view model gives it. */
typealias BundleComponentState = UiEvent
