/*
 * Supplies the VL variants of the parent's date and hour lookups, routing both to a
 * PickupInformationRepository. The companion factory builds that repository as a
 * GetPickupInformation over a CartSourceAPI created from the application context. The parent's
 * getPickupInformation and dateFormatter properties are used here.
 */
package com.torleria.view.cart.pickup.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import app.cart.mapping.DeliveryMode
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.domain.interactor.cart.impl.GetPickupInformation
import repository.PickupInformationRepository
import java.util.Date

class CartDateHourVLViewModel(getPickupInformation: PickupInformationRepository) :
    CartDateHoursViewModel(getPickupInformation) {
    // The date is formatted before the transport id is checked; hours are always requested with mode id 3
    override suspend fun fetchHours(
        deliveryMode: DeliveryMode,
        deliveryTransportId: Int?,
        selectedDate: SelectableDate
    ) =
        dateFormatter.formatDate(Date(selectedDate.date.time)).let { date ->
            deliveryTransportId?.let {
                // deliveryMode is ignored for hours; the repository receives the fixed mode, the
                // transport id and the formatted value of a Date rebuilt from selectedDate's
                // milliseconds.
                getPickupInformation.getHoursVL(
                    3,
                    deliveryTransportId,
                    date
                )
            }
        }

    /**
     * A null transport id throws NullPointerException here, whereas fetchHours returns null
     * for the same input.
     */
    override suspend fun fetchDates(deliveryMode: DeliveryMode, deliveryTransportId: Int?) =
        getPickupInformation.getAvailableDatesVL(
            deliveryMode.id,
            deliveryTransportId!!
        )

    companion object {
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Throws IllegalStateException when the creation extras carry no application.
                val application = checkNotNull(extras[APPLICATION_KEY])

                // Each created view model gets its own source and use case, built from the
                // application context.
                val cartSource = CartSourceAPI(application.applicationContext)
                val getPickupInformation = GetPickupInformation(cartSource)
                // The unchecked cast always returns this class, whatever modelClass asks for.
                return CartDateHourVLViewModel(
                    getPickupInformation = getPickupInformation
                ) as T
            }
        }
    }
}
