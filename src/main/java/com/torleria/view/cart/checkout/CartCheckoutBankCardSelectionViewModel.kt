/*
 * Holds two StateFlows for checkout: the saved bank card list, loaded once when the ViewModel is
 * created, and the progress and result of a card payment. Views send events through initEvent.
 * Both card-payment events go to startPayment, with the saved-card event passing its card id and
 * the new-card event passing null. startPayment builds a delivery model, marks the payment state
 * as loading, then replaces that state with the repository's result or error. The companion
 * factory wires the payment repository and card interactor to API sources built from the
 * Application found in CreationExtras.
 */
package com.torleria.view.cart.checkout

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.torleria.data.source.cart.PaymentSourceAPI
import com.torleria.data.source.user.BankCardSourceAPI
import com.torleria.domain.interactor.cart.impl.CartCheckoutPayment
import com.torleria.domain.interactor.user.BankCardInteractorImpl
import com.torleria.domain.interactor.user.UserInteractor
import com.torleria.view.account.payment.UiState
import com.torleria.view.account.payment.toBankCardUI
import com.torleria.viewmodel.cart.CartCheckoutInformationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.cart.mapping.fromCheckoutInformation
import app.cart.mapping.toDeliveryModel
import app.model.CardType
import app.model.CardType.Companion.toCardBrand
import cart.checkout.state.CartCheckoutDone
import repository.CartPaymentRepository

class CartCheckoutBankCardSelectionViewModel(
    private val checkoutCart: CartPaymentRepository,
    private val bankCard: UserInteractor
) : ViewModel() {
    /**
     * Holds a default UiState until loadBankCardList, started from init, replaces it.
     */
    private val _cardListState = MutableStateFlow(UiState())
    val cardListState: StateFlow<UiState> = _cardListState.asStateFlow()

    private val _paymentState = MutableStateFlow(CartCheckoutDone())
    val paymentState: StateFlow<CartCheckoutDone> = _paymentState.asStateFlow()

    /**
     * The card fetch starts at construction, so each ViewModel instance fetches the list once.
     */
    init {
        loadBankCardList()
    }

    private fun loadBankCardList() {
        viewModelScope.launch {
            // Every update assigns a fresh UiState, so any field not passed falls back to its
            // default.
            _cardListState.value = UiState(isLoading = true)

            bankCard.fetchCards(refresh = false)
                .onSuccess { bankCards ->
                    _cardListState.value = UiState(
                        isLoading = false,
                        data = bankCards.map { card -> card.toBankCardUI() }
                    )
                }
                .onFailure { cause ->
                    _cardListState.value = UiState(
                        isLoading = false, // TODO : Add a callback to inform people about the error
                    )
                }
        }
    }

    private fun startPayment(
        cardSelected: String?,
        cartCheckoutInfo: CartCheckoutInformationViewModel,
        paymentMethodId: CardType
    ) {
        viewModelScope.launch {
            // The model is built from the checkout information and the card brand mapped from
            // paymentMethodId before the loading state is emitted.
            val checkoutModel =    toDeliveryModel(
                fromCheckoutInformation (
                    cartCheckoutInformation = cartCheckoutInfo,
                    paymentMethod = paymentMethodId.toCardBrand(),
                    cardSelected = cardSelected
                )
            )

            _paymentState.value = CartCheckoutDone(isLoading = true)

           // The first element of the success pair becomes cartPaymentMethodEnum and the second
           // becomes urlToDisplay.
           checkoutCart.checkout(checkoutModel).onSuccess { paymentInfo ->
               _paymentState.value = CartCheckoutDone(
                   isLoading = false,
                   cartPaymentMethodEnum = paymentInfo.first,
                   urlToDisplay = paymentInfo.second
               )
           }.onFailure {cause ->
               _paymentState.value = CartCheckoutDone(
                   isLoading = false,
                   error = cause.message.toString()
               )
           }
        }
    }

    /**
     * Payement interaction with the API are done here
     * */

    fun initEvent(viewEvent :  CartCheckoutEvent){
        // StartPayment matches neither card branch and reaches else, so it triggers nothing here.
        when (viewEvent) {
            /**
             * Send a request to the API to make Payment with a saved Bank Card
             * */
            is CartCheckoutEvent.StartPaymentWithSavedBankCard -> startPayment(
                cardSelected = viewEvent.cardSelected,
                cartCheckoutInfo = viewEvent.cartCheckoutInfo,
                paymentMethodId = viewEvent.paymentMethodId
            )

            /**
             * Send a request to the API to make Payment with a new new Bank Card
             * */
            is CartCheckoutEvent.StartPaymentWithANewBankCard -> startPayment(
                cardSelected = null,
                cartCheckoutInfo = viewEvent.cartCheckoutInfo,
                paymentMethodId = viewEvent.paymentMethodId
            )

            else -> {}
        }
    }

    companion object {
        /**
         * The getter always returns the same single FACTORY object.
         */
        val factory: ViewModelProvider.Factory
            get() = FACTORY

        private val FACTORY = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                @SuppressLint("SyntheticAccessor")
                val application = checkNotNull(extras[AndroidViewModelFactory.APPLICATION_KEY])
                // modelClass is not checked, so this instance is cast to whatever T the caller
                // requested.
                return CartCheckoutBankCardSelectionViewModel(
                    checkoutCart = CartCheckoutPayment(
                        paymentSource = PaymentSourceAPI(application.applicationContext),
                    ),
                    bankCard = BankCardInteractorImpl(
                        source = BankCardSourceAPI(application.applicationContext)
                    ),
                ) as T
            }
        }
    }

}
