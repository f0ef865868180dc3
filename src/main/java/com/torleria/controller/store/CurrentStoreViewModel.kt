/*
 * Loads the current store-user home data through a use case and exposes it as a StateFlow or as
 * LiveData for the screen. Loading starts once when the view model is created and again on each
 * refresh call. Each load first publishes a loading state, then replaces it with either the
 * returned data or an error message. Earlier data is dropped while loading, because every step
 * builds a fresh UiState. The companion factory builds the interactor and source chain from the
 * Application held in the creation extras.
 */
package com.torleria.controller.store

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.model.StoreUserHome
import com.torleria.data.source.store.StoreSourceCoroutineAPI
import com.torleria.domain.interactor.home.impl.StoreUserInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import home.StoreUserUseCase

class CurrentStoreViewModel(
    private val getUserStoreDetail: StoreUserUseCase,
    app: Application
) : AndroidViewModel(app) {

    private val mutableUiState = MutableStateFlow(UiState())

    val uiState = mutableUiState.asStateFlow()

    init {
        updateCurrentStore()
    }

    companion object {
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Throws IllegalStateException when the factory is used without the Application
                // extra.
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                return CurrentStoreViewModel(
                    StoreUserInteractor(StoreSourceCoroutineAPI(application)),
                    application
                ) as T
            }
        }
    }

    /**
     * Each call wraps the same flow in a new LiveData, which delivers the latest state to its
     * observers.
     */
    fun getUiStateLiveData(): LiveData<UiState> = mutableUiState.asLiveData()

    fun refresh() {
        updateCurrentStore()
    }

    private fun updateCurrentStore() {
        viewModelScope.launch {
            mutableUiState.value = UiState(
                isLoading = true
            )

            // A successful result may still hold null, which gives a finished state with no data
            // and an empty message.
            val result: Result<StoreUserHome?> = getUserStoreDetail.getStoreUserHome()
            if (result.isSuccess) {
                val output: StoreUserHome? = result.getOrNull()
                mutableUiState.value = UiState(
                    isLoading = false,
                    data = output
                )
            }

            // A Result holds either a value or an exception, so only one of the two updates runs.
            val exception: Throwable? = result.exceptionOrNull()
            if (exception != null) {
                mutableUiState.value = UiState(
                    isLoading = false,
                    message = exception.localizedMessage.toString()
                )
            }
        }
    }
}
