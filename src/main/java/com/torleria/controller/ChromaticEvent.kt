/*
 * Actions the colour screen sends to AddToCartProductColorViewModel.onEvent, one type per action.
 */
package com.torleria.controller

sealed class ChromaticEvent {
    data class UpdateSearch(val searchText: String) : ChromaticEvent()
    data class AddToCart(val productId: Int, val quantity: Int, val color: String?) : ChromaticEvent()
}
