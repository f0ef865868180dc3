/*
 * Holds the bank card detail screen state in a StateFlow and runs card operations through a
 * UserInteractor inside viewModelScope. Callers load a card with getBankCardDetail and send delete
 * or rename requests as BankCardDetailEvent values through onEvent. Each operation first replaces
 * the whole state with a fresh loading state. When the interactor's Result arrives, it copies in
 * either mapped card data with a flag or an error message. The companion factory builds the
 * interactor from the application context.
 */
package com.torleria.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.torleria.data.source.user.BankCardSourceAPI
import com.torleria.domain.interactor.user.BankCardInteractorImpl
import com.torleria.domain.interactor.user.UserInteractor
import com.torleria.view.account.payment.toBankCardUI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BankCardDetailViewModel(
    private val getBankCard: UserInteractor
) : ViewModel() {

    companion object {
        /**
         * Builds the view model without dependency injection. It wraps a BankCardSourceAPI on the
         * application context in BankCardInteractorImpl and passes that as the UserInteractor.
         * modelClass is never checked, so a request for any class still returns a
         * BankCardDetailViewModel.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // checkNotNull throws IllegalStateException when the creation extras carry no
                // Application.
                val application = checkNotNull(extras[APPLICATION_KEY])
                val bankCardSource = BankCardSourceAPI(application.applicationContext)
                val repository = BankCardInteractorImpl(bankCardSource)
                return BankCardDetailViewModel(repository) as T
            }
        }
    }

    /**
     * Only this view model writes the state; collectors get the read-only uiState view of the same
     * flow.
     */
    private val mutableUiState = MutableStateFlow(BankCardUiState())
    val uiState: StateFlow<BankCardUiState> = mutableUiState.asStateFlow()

    private fun deleteBankCard(bankCardToken: String) {
        viewModelScope.launch {
            // Assigning a new BankCardUiState drops earlier card data, flags and error, so
            // observers see only the loading state until the call returns.
            mutableUiState.value = BankCardUiState(isLoading = true)
            // cardHaveBeenDeleted becomes true only when this Result succeeds; a failure leaves it
            // false and fills error instead.
            getBankCard.isCardLinked(bankCardToken)
                .onSuccess {
                    mutableUiState.update {
                        it.copy(isLoading = false, cardHaveBeenDeleted = true)
                    }
                }
                .onFailure { error ->
                    mutableUiState.update {
                        // Falls back to toString when the throwable has no localized message, so
                        // error is non-empty after any failure.
                        it.copy(isLoading = false, error = error.localizedMessage ?: error.toString())
                    }
                }
        }
    }

    private fun renameBankCard(bankCardToken: String, newLabel: String) {
        viewModelScope.launch {
            mutableUiState.value = BankCardUiState(isLoading = true)
            // On success the returned card replaces data, and cardHaveBeenRenamed is raised
            // alongside it.
            getBankCard.login(bankCardToken, newLabel)
                .onSuccess { bankCard ->
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            data = bankCard.toBankCardUI(),
                            cardHaveBeenRenamed = true
                        )
                    }
                }
                .onFailure { error ->
                    mutableUiState.update {
                        it.copy(isLoading = false, error = error.localizedMessage ?: error.toString())
                    }
                }
        }
    }

    fun getBankCardDetail(bankCardToken: String) {
        viewModelScope.launch {
            mutableUiState.value = BankCardUiState(isLoading = true)
            // A successful load fills data only; both action flags stay false because the state
            // was reset just above.
            getBankCard.getCardByNumber(bankCardToken)
                .onSuccess { bankCard ->
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            data = bankCard.toBankCardUI()
                        )
                    }
                }
                .onFailure { error ->
                    mutableUiState.update {
                        it.copy(isLoading = false, error = error.localizedMessage ?: error.toString())
                    }
                }
        }
    }

    /**
     * Only delete and rename go through events; loading a card is started by calling
     * getBankCardDetail directly.
     */
    fun onEvent(event: BankCardDetailEvent) {
        when (event) {
            is BankCardDetailEvent.DeleteBankCard -> deleteBankCard(event.bankCardToken)
            is BankCardDetailEvent.RenameBankCard -> renameBankCard(
                event.bankCardToken,
                event.newLabel
            )
        }
    }
}
