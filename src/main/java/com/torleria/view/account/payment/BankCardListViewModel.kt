/*
 * Holds the bank card list screen's state in a StateFlow and runs card loading and deletion
 * through the user interactor inside viewModelScope. Loading sets isLoading, awaits fetchCards,
 * then writes either the mapped BankCardUI list or the error message. Deletion uses isCardLinked
 * and, on success, starts a fresh load, so the screen shows a newly fetched list. A separate flag
 * flow, copied from the login status store by refreshAuthState, tells the screen whether to show
 * authentication. The factory builds both dependencies from the application context.
 */
package com.torleria.view.account.payment

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.torleria.data.source.user.BankCardSourceAPI
import com.torleria.domain.interactor.user.BankCardInteractorImpl
import com.torleria.domain.interactor.user.LoginStatusStore
import com.torleria.domain.interactor.user.ProgressState
import com.torleria.domain.interactor.user.UserInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BankCardListViewModel(
    private val getBankCard : UserInteractor,
    private val getLifeCycle : LoginStatusStore,
) : ViewModel() {
    /**
     * Single source of screen state; methods either update a copy or replace the whole value.
     */
    private val mutableState = MutableStateFlow(UiState())
    val state = mutableState.asStateFlow()
    private val shouldDisplayAuth = MutableStateFlow(false)
    fun getShouldDisplayAuth() = shouldDisplayAuth.asStateFlow()

    fun getUserPaymentMethods() {
        viewModelScope.launch {
            mutableState.update { state ->
                state.copy(isLoading = true)
            }
            // After every fetch, whatever its outcome, the login store is set to false, so a later
            // refreshAuthState reads false unless something else changes it.
            getBankCard.fetchCards(false).also {
                getLifeCycle.setLoggedIn(false)
                Log.i("shouldDisplayAuth", getLifeCycle.get().value.toString())
                // Success replaces data with mapped cards while message keeps its previous value.
                if (it.isSuccess) mutableState.update { state ->
                    state.copy(
                        isLoading = false,
                        data = it.getOrThrow().map { card -> card.toBankCardUI() }.toMutableList()
                    )
                }
                // Failure keeps the previous data and stores the exception's localized message,
                // which may be null.
                it.exceptionOrNull()?.let { exception ->
                    mutableState.update { paymentUiState ->
                        paymentUiState.copy(
                            isLoading = false,
                            message = exception.localizedMessage
                        )
                    }
                }
            }
        }
    }

    /**
     * Replacing the whole state also drops any message.
     */
    fun showLoading() {
        mutableState.value = UiState(isLoading = true, data = null)
    }

    /**
     * Does not fetch cards; it only resets state to a loading default and copies the store's
     * current value into the auth flag.
     */
    fun refreshAuthState() {
        mutableState.value = UiState(isLoading = true)
        shouldDisplayAuth.value = getLifeCycle.get().value
    }

    /**
     * Reached only through onEvent.
     */
    private fun deleteBankCard(bankCardToken :String) {
        viewModelScope.launch {
            mutableState.update { state ->
                state.copy(isLoading = true)
            }
            // The deletion outcome is taken from the Result of isCardLinked.
            getBankCard.isCardLinked(bankCardToken).also {
                if (it.isSuccess) {
                    // isLoading stays true here; the reload runs in its own coroutine and clears
                    // it when the fetch ends.
                    getUserPaymentMethods()
                }
                it.exceptionOrNull()?.let { exception ->
                    mutableState.update { paymentUiState ->
                        paymentUiState.copy(
                            isLoading = false,
                            message = exception.localizedMessage
                        )
                    }
                }
            }
        }
    }

    /**
     * Single entry point for screen events, each mapped to a private handler.
     */
    fun onEvent(event: BankCardListEvent) {
        when (event) {
            is BankCardListEvent.DeleteBankCard -> deleteBankCard(event.bankCardToken)
        }
    }

    companion object {
        /**
         * Фабрика, создающая экземпляр [BankCardListViewModel] с зависимостями,
         * построенными из контекста приложения, взятого из [CreationExtras].
         */
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // checkNotNull throws IllegalStateException if the extras carry no Application.
                val application: Application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val appContext: Context = application.applicationContext
                val getBankCard = BankCardInteractorImpl(BankCardSourceAPI(appContext))
                // The login store comes from ProgressState.getInstance instead of being built
                // here.
                val getLifeCycle = ProgressState.getInstance()
                return BankCardListViewModel(
                    getBankCard = getBankCard,
                    getLifeCycle = getLifeCycle,
                ) as T
            }
        }
    }

}
