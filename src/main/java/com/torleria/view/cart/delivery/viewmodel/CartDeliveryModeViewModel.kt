/*
 * Loads the delivery options for a zip code through the delivery information use case and
 * publishes them, sorted by ascending price, as a DeliveryModeState in a StateFlow. The selected
 * delivery mode is kept apart in a LiveData pair and is changed only through onEvent. The
 * companion factory builds the use case from the application context, so the ViewModel is meant to
 * be obtained through that factory.
 */
package com.torleria.view.cart.delivery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.model.DeliveryTransportWithFirstRange
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.domain.interactor.cart.impl.GetDeliveryInformation
import usecase.GetDeliveryInformationUseCase
import java.util.Comparator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CartDeliveryModeViewModel constructor(private val getDeliveryInformation: GetDeliveryInformationUseCase) : ViewModel() {

    companion object {

        /**
         * Usine pour construire le CartDeliveryModeViewModel
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // create ignores modelClass and always builds a CartDeliveryModeViewModel, so the cast
            // only holds when that class is the one requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // checkNotNull throws IllegalStateException when the creation extras carry no
                // application.
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]).applicationContext

                val cartDomain = GetDeliveryInformation(CartSourceAPI(application))

                return CartDeliveryModeViewModel(cartDomain) as T
            }
        }
    }

    /**
     * Le mode de livraison
     */
    private val _deliveryMode = MutableLiveData<Pair<Int?, Int?>>(null to 0)
    /**
     * Holds null to 0 until the first DeliveryModeSelected event arrives.
     */
    val deliveryMode: LiveData<Pair<Int?, Int?>> = _deliveryMode


    /**
     * L'Ã©tat du client
     */
    private val _state = MutableStateFlow(DeliveryModeState())
    val state: StateFlow<DeliveryModeState> = _state.asStateFlow()


    /**
     * La collecte des informations depuis le backend
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = _loading

    /**
     * RÃ©cupÃ©ration de la liste des informations livraisons
     * @param zipCode - Le code postal
     * @return void
     */
    fun loadDeliveryTransport(zipCode : String) {
        viewModelScope.launch {
            // Emitted before the suspending call, so collectors see isLoading true while the
            // request runs.
            _state.value = DeliveryModeState(
                isLoading = true
            )
            // Faire appel au backend
            val deliveryEither = getDeliveryInformation.getDeliveryTransportMode(zipCode)
            if(deliveryEither.isSuccess){
                // A Result is either a success or a failure, so only one of this branch and the
                // error branch below runs.
                val deliveryTransportWithFirstRange : List<DeliveryTransportWithFirstRange> =  deliveryEither.getOrNull()!!
                // Initialiser une nouvelle instance de l'objet d'Ã©tat
                _state.value = DeliveryModeState(
                    isLoading = false
                )

                // sortedWith is stable, so options with equal prices keep the order the backend
                // returned; prices 5, 0, 3 come out as 0, 3, 5.
                val optionsSortedByPrice = deliveryTransportWithFirstRange.sortedWith(DeliveryTransportComparator())
                _state.value = DeliveryModeState(
                    data = optionsSortedByPrice,
                    isLoading = false
                )
            }

            deliveryEither.exceptionOrNull()?.let { error ->
                // Initialiser une nouvelle instance de l'objet d'Ã©tat
                _state.value = DeliveryModeState(
                    isLoading = false
                )

                // The final error state leaves data empty and isLoading false; a null exception
                // message becomes the text "null".
                _state.value = DeliveryModeState(
                    message = error.message.toString()
                )
            }
        }
    }

    /**
     * Permet de gÃ©rer le mode selectionnÃ©?
     * @param event - l'evenement selectionner
     * @return void
     */
    fun onEvent(event: CartDeliveryModeEvent) {
        when (event) {
            is CartDeliveryModeEvent.DeliveryModeSelected -> {
                // LiveData.setValue must be called on the main thread.
                _deliveryMode.value = event.deliveryModeSelected.first to event.deliveryModeSelected.second
            }
        }
    }

    /**
     * Orders options by deliveryTransport.price alone.
     */
    private class DeliveryTransportComparator: Comparator<DeliveryTransportWithFirstRange> {
        override fun compare(
            a: DeliveryTransportWithFirstRange,
            b: DeliveryTransportWithFirstRange
        ): Int = compareValues(a.deliveryTransport.price, b.deliveryTransport.price)
    }
}
