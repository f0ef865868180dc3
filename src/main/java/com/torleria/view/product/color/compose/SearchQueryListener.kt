/*
 * Wraps each query string, unchanged, in an UpdateSearch event and sends it to the fragment's view
 * model.
 */
package com.torleria.view.product.color.compose

import com.torleria.controller.ChromaticEvent

class SearchQueryListener(private val fragment: AddSearchProductColorToCartFragment) : (String) -> Unit  {
    override fun invoke(query: String) {
        fragment.viewModel.onEvent(ChromaticEvent.UpdateSearch(query))
    }
}
