/*
 * Supplies the product color screen with a ViewModel whose color loading and search logic live in
 * AbstractChromaticViewModel; this class only wires the dependency and routes view events. The
 * factory builds the color source from the application context and hands it to the use case.
 */
package com.torleria.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import com.torleria.data.source.product.colors.ProductColorsSourceAPI
import com.torleria.domain.interactor.product.colors.GetColorsUseCase
import com.torleria.domain.interactor.product.colors.impl.GetProductColorList
import com.torleria.view.product.color.compose.ColorSearchAction

class ProductColorViewModel(
    getColors: GetColorsUseCase
) : AbstractChromaticViewModel(
    getColors = getColors
) {

    companion object {
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Throws IllegalStateException when no application is present in the creation
                // extras.
                val application = checkNotNull(extras[APPLICATION_KEY])
                val dataSource = ProductColorsSourceAPI(application.applicationContext)

                return ProductColorViewModel(
                    getColors = GetProductColorList(dataSource)
                ) as T
            }
        }
    }

    /**
     * Each search text change is forwarded to the inherited onSearchChanged.
     */
    public fun handleEvent(event: ColorSearchAction) {
        when (event) {
            is ColorSearchAction.UpdateSearch -> {
                onSearchChanged(event.searchText)
            }
        }
    }
}
