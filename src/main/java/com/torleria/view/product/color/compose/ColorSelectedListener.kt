/*
 * Stores each color it receives in the shared selection state, so composables that read that state
 * recompose with the new choice.
 */
package com.torleria.view.product.color.compose

import androidx.compose.runtime.MutableState
import ui.productcolor.ProductColorUIModel

class ColorSelectedListener(private val colorSelected : MutableState<ProductColorUIModel?>) : (ProductColorUIModel) -> Unit {
    override fun invoke(value: ProductColorUIModel) {
        colorSelected.value = value
    }
}
