/*
 * Adds a product in a chosen colour to the cart, reusing the colour list and search from the
 * parent view model. onEvent sends search events to the parent filter. It sends add events to an
 * RxJava cart update whose outcome is folded into addToCartState. FACTORY builds the data sources
 * from the Application found in the creation extras.
 */
package com.torleria.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.data.source.product.colors.ProductColorsSourceAPI
import com.torleria.domain.interactor.cart.impl.CartRepository
import com.torleria.domain.interactor.product.colors.impl.GetProductColorList
import com.torleria.presenter.SchedulerProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.torleria.domain.interactor.product.colors.GetColorsUseCase
import cart.UpdateCartUseCase

class AddToCartProductColorViewModel(
    getColors: GetColorsUseCase,
    private val updateCart: UpdateCartUseCase,
    private val scheduler: SchedulerProvider
) : AbstractChromaticViewModel(getColors) {
    private val mutableAddToCartState = MutableStateFlow(AddToCartState())
    val addToCartState: StateFlow<AddToCartState> = mutableAddToCartState.asStateFlow()

    fun onEvent(event: ChromaticEvent) {
        when (event) {
            is ChromaticEvent.UpdateSearch -> onSearchChanged(event.searchText)
            is ChromaticEvent.AddToCart -> addToCart(event.productId, event.quantity, event.color)
        }
    }

    /**
     * Each update copies the previous state. A success therefore leaves any earlier message in
     * place, and a failure leaves any earlier isSuccess value.
     */
    private fun addToCart(productId: Int, quantity: Int, color: String?) {
        mutableAddToCartState.update { it.copy(isLoading = true) }
        // The cart call runs on the io scheduler and reports on the ui scheduler, and its
        // subscription is passed to addDisposable.
        addDisposable(
            withErrorHandling(updateCart.updateProduct(productId, quantity, color, null)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui()))
                .subscribe(
                    {
                        // isSuccess carries the added quantity, so adding 3 sets it to 3. A
                        // quantity of 0 leaves it equal to its default.
                        mutableAddToCartState.update {
                            it.copy(
                                isLoading = false,
                                isSuccess = quantity
                            )
                        }
                    },
                    { e ->
                        FirebaseCrashlytics.getInstance().recordException(e)
                        // A null localized message becomes an empty string, the same value as the
                        // default message.
                        val errorMessage = e.localizedMessage.orEmpty()
                        mutableAddToCartState.update {
                            it.copy(
                                isLoading = false,
                                message = errorMessage
                            )
                        }
                    }
                )

        )
    }

    companion object {
        // Builds the view model from the Application found in the creation extras
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because this factory builds AddToCartProductColorViewModel
            // whatever modelClass is requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Throws IllegalStateException if the extras carry no Application.
                val application = checkNotNull(extras[APPLICATION_KEY])
                val productColorsSourceApi = ProductColorsSourceAPI(application.applicationContext)
                val getProductColorList = GetProductColorList(productColorsSourceApi)
                // The cart repository is passed in as the UpdateCartUseCase.
                val cartRepository = CartRepository(CartSourceAPI(application.applicationContext))
                val scheduler = SchedulerProvider.getInstance()
                return AddToCartProductColorViewModel(
                    getProductColorList,
                    cartRepository,
                    scheduler
                ) as T
            }
        }
    }
}
