/*
 * Keeps a product's available colours and a text filter over them as UI state. loadColors fetches
 * the list in a coroutine and stores it as both the full and the default list. onSearchChanged,
 * which subclasses expose, filters that stored list and publishes the result. Both write the flow
 * that observers read through colorStateFlow.
 */
package com.torleria.controller

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.torleria.domain.exception.ChromaticColorEmptyListResultException
import com.torleria.domain.interactor.product.colors.GetColorsUseCase
import com.torleria.view.cart.pickup.viewmodel.RxViewModel
import com.torleria.view.product.color.compose.ChromaticColorUiState
import com.torleria.view.product.color.compose.toUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.productcolor.ProductColorUIModel

abstract class AbstractChromaticViewModel(
    private val getColors: GetColorsUseCase
) : RxViewModel() {

    private val mutableColorState = MutableStateFlow(ChromaticColorUiState())
    val colorStateFlow: StateFlow<ChromaticColorUiState> = mutableColorState.asStateFlow()

    private var allColors: List<ProductColorUIModel> = emptyList()
    private var defaultColors: List<ProductColorUIModel> = emptyList()
    var searchText by mutableStateOf("")
        private set

    fun loadColors(productId: String) {
        viewModelScope.launch {
            // This replaces the whole state rather than copying it, so data and message left by an
            // earlier load or search are dropped while loading.
            mutableColorState.value = ChromaticColorUiState(isLoading = true)

            getColors.getProductColorAvailableList(productId).onSuccess { colors ->
                allColors = colors.map(::toUiModel)
                defaultColors = allColors
                mutableColorState.update { it.copy(isLoading = false, data = allColors) }
            }.onFailure {
                // On failure only the loading flag is cleared, and data stays as the reset above
                // left it.
                mutableColorState.update { state ->
                    state.copy(isLoading = false)
                }
            }
        }
    }

    protected fun onSearchChanged(value: String) {
        searchText = value

        // Matches name or codeColor case-insensitively, and a null field counts as no match. For
        // example, "re" keeps a colour named "Red" even if its codeColor is null.
        val filteredListColor = if (searchText.isNotEmpty()) {
            allColors.asSequence().filter { obj: ProductColorUIModel ->
                obj.name?.contains(searchText, ignoreCase = true) == true ||
                        obj.codeColor?.contains(searchText, ignoreCase = true) == true
            }.toList()
        } else {
            defaultColors
        }
        if (filteredListColor.isNotEmpty()) {
            mutableColorState.update { it.copy(isLoading = false, data = filteredListColor, message = null) }
        } else {
            // An empty result sets an exception object as the message. This includes a search made
            // before colours finish loading.
            mutableColorState.update { it.copy(isLoading = false, data = filteredListColor, message = ChromaticColorEmptyListResultException()) }
        }
    }
}
