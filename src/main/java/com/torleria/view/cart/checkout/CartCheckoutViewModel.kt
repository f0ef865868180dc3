/*
 * Holds the cart checkout screen state and runs payment for it, exposing read-only state flows for
 * the payment method list, the saved-card confirmation dialog, the checkout result and the cart
 * header. displayCartTotalPrice must run before any payment starts, because payment builds its
 * request from the checkout information stored there. A StartPayment event goes to startPayment.
 * Non-card methods check out at once. Card methods first ask the user interactor whether bank
 * cards are saved, and either raise the dialog or check out. The companion factory builds the
 * repository and interactor from the application context.
 */
package com.torleria.view.cart.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.cart.mapping.fromCheckoutInformation
import app.cart.mapping.toDeliveryModel
import app.model.CartPaymentMethodEnum
import app.model.CartPaymentMethodEnum.Companion.isCardType
import app.model.FulfillmentType
import cart.checkout.state.CartCheckoutDone
import cart.checkout.state.CartPaymentMethodUiState
import cart.checkout.state.ShouldCardSelectionUIState
import com.torleria.data.source.cart.PaymentSourceAPI
import com.torleria.data.source.user.BankCardSourceAPI
import com.torleria.domain.interactor.cart.impl.CartCheckoutPayment
import com.torleria.domain.interactor.user.BankCardInteractorImpl
import com.torleria.domain.interactor.user.UserInteractor
import com.torleria.viewmodel.cart.CartCheckoutInformationViewModel
import com.torleria.viewmodel.cart.CartHeaderViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.CartPaymentRepository

class CartCheckoutViewModel(
    private val checkoutCart: CartPaymentRepository,
    private val bankCard: UserInteractor
) : ViewModel() {

    /**
     * Set only by displayCartTotalPrice; continuePayment reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkOutInformation: CartCheckoutInformationViewModel

    private val paymentMethodListState = MutableStateFlow(CartPaymentMethodUiState())
    val paymentMethodListFlow = paymentMethodListState.asStateFlow()

    private val paymentDialogState = MutableStateFlow(ShouldCardSelectionUIState())
    val paymentDialogFlow = paymentDialogState.asStateFlow()

    private val paymentState = MutableStateFlow(CartCheckoutDone())
    val paymentStateFlow = paymentState.asStateFlow()

    private val cartHeaderState = MutableStateFlow(CartHeaderViewModel())
    val cartHeaderFlow = cartHeaderState.asStateFlow()

    /**
     * Unbuffered rendezvous channel that hands the saved-card answer from haveBankCardsSaved to
     * the coroutine waiting in startPayment.
     */
    private var bankCardsSavedChannel = Channel<Boolean>()

    private fun continuePayment(paymentMethodId: CartPaymentMethodEnum) {
        // build the checkout model from the current checkout information
        viewModelScope.launch {
            // The payment method chosen by the user is merged with the stored checkout
            // information, then mapped to the delivery model the repository expects.
            val cartCheckoutModel =
                toDeliveryModel(fromCheckoutInformation(checkOutInformation, paymentMethodId))

            // Each new CartCheckoutDone replaces the whole state, so any earlier error or URL is
            // cleared while loading.
            paymentState.value = CartCheckoutDone(isLoading = true)

            // The success value is destructured into the payment method and a URL to display. On
            // failure, a throwable with no message yields the text "null" as the error.
            checkoutCart.checkout(cartCheckoutModel).onSuccess { (method, link) ->
                paymentState.value = CartCheckoutDone(
                    isLoading = false,
                    cartPaymentMethodEnum = method,
                    urlToDisplay = link
                )
            }.onFailure { throwable ->
                paymentState.value =
                    CartCheckoutDone(
                        isLoading = false,
                        error = throwable.message.toString()
                    )
            }
        }
    }

    private fun haveBankCardsSaved() {
        viewModelScope.launch {
            // A failed lookup is sent as false, so the user still proceeds to payment instead of
            // being blocked.
            bankCard.isConnected().onSuccess {
                bankCardsSavedChannel.trySend(it)
            }.onFailure {
                bankCardsSavedChannel.trySend(false)
            }
        }
    }

    private fun startPayment(paymentMethodId: CartPaymentMethodEnum) {
        viewModelScope.launch {

            // Only card-type methods need the saved-card check; every other method goes straight
            // to checkout.
            if (paymentMethodId.isCardType().not()) {
                continuePayment(paymentMethodId)
                return@launch
            }

            haveBankCardsSaved() // start launch coroutine

            // Suspends until haveBankCardsSaved sends. On true, only the dialog is raised and no
            // checkout request is made here.
            if (bankCardsSavedChannel.receive()) { // receive event from channel when get request for check if bank cards were saved
                // display alert dialog
                showConfirmationDialog()
            } else {
                continuePayment(paymentMethodId) // do payment
            }
        }
    }

    /**
     * Stores the checkout information for later payment requests and publishes its total price and
     * item count to the header state, with loading off.
     */
    fun displayCartTotalPrice(checkOutInformation: CartCheckoutInformationViewModel) {
        viewModelScope.launch {
            this@CartCheckoutViewModel.checkOutInformation = checkOutInformation
            cartHeaderState.value =
                CartHeaderViewModel(
                    totalPrice = checkOutInformation.totalPrice,
                    itemCount = checkOutInformation.itemCount,
                    isLoading = false
                )
        }
    }

    fun getPaymentMethodList(isDelivery: Boolean) {
        viewModelScope.launch {
            paymentMethodListState.update {
                it.copy(isLoading = true)
            }
            // For example, isDelivery false requests the payment methods for COLLECT.
            val requestType = if (isDelivery) FulfillmentType.DELIVERY else FulfillmentType.COLLECT

            // Each returned payment is mapped to its UI model; a failure keeps the previous list
            // and only sets the error.
            checkoutCart.getPaymentMethodList(requestType).onSuccess { paymentList ->
                paymentMethodListState.update {
                    it.copy(
                        isLoading = false,
                        data = paymentList.map { payment ->
                            payment.toCartPaymentMethodUiModel()
                        }.toMutableList()
                    )
                }
            }.onFailure { throwable ->
                paymentMethodListState.update {
                    it.copy(
                        isLoading = false, error = throwable.message.toString()
                    )
                }
            }
        }
    }

    private fun showConfirmationDialog() {
        // Sets the flag to true; nothing in this class sets it back to false.
        paymentDialogState.update { it.copy(data = true) }
    }

    fun onEvent(event: CartCheckoutEvent) {
        // Only StartPayment is acted on; every other event is ignored.
        when(event) {
            is CartCheckoutEvent.StartPayment -> { startPayment(event.paymentMethodId) }
            else -> {}
        }
    }

    companion object {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // Throws IllegalStateException when the view model is created without the
                // application in its creation extras.
                val application = checkNotNull(extras[APPLICATION_KEY])

                val cartCheckout =
                    CartCheckoutPayment(PaymentSourceAPI(application.applicationContext))

                val bankCardInteractor =
                    BankCardInteractorImpl(BankCardSourceAPI(application.applicationContext))

                // Always builds this class whatever modelClass is asked for, hence the unchecked
                // cast.
                return CartCheckoutViewModel(
                    checkoutCart = cartCheckout,
                    bankCard = bankCardInteractor
                ) as T
            }
        }
    }
}
