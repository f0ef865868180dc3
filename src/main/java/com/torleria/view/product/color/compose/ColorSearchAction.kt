/*
 * Defines search actions; its one subtype carries the updated search text.
 */
package com.torleria.view.product.color.compose

sealed class ColorSearchAction {
    data class UpdateSearch(val searchText: String): ColorSearchAction()
}
