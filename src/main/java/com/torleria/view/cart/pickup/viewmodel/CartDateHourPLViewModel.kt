/*
 * Supplies the available pickup dates and hours for a delivery mode by asking a pickup information
 * repository. Both requests are keyed only by the mode's id, and additionalData is ignored. The
 * companion FACTORY builds an instance from the application context.
 */
package com.torleria.view.cart.pickup.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.domain.interactor.cart.impl.GetPickupInformation
import com.torleria.domain.interactor.cart.impl.SelectableHour
import app.cart.mapping.DeliveryMode
import repository.PickupInformationRepository
import java.util.Date

class CartDateHourPLViewModel(getPickupInformation: PickupInformationRepository)
    : CartDateHoursViewModel(getPickupInformation) {


    override suspend fun fetchHours(deliveryMode: DeliveryMode, additionalData: Int?, selectedDate: SelectableDate): Result<List<SelectableHour>> {
        // The repository receives the date as the string produced by dateFormatter, not as a Date.
        val formattedDate = dateFormatter.formatDate(selectedDate.date)
        return getPickupInformation.getAvailableHours(deliveryMode.id, formattedDate)
    }

    override suspend fun fetchDates(deliveryMode: DeliveryMode, additionalData: Int?): Result<ArrayList<Date>> {
        return getPickupInformation.getAvailableDates(deliveryMode.id)
    }

    companion object {
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // checkNotNull throws IllegalStateException when the extras carry no application.
                val context =
                    checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]).applicationContext
                val pickupInformation = CartSourceAPI(context)
                // The cast is unchecked: whatever modelClass is requested, this factory returns a
                // CartDateHourPLViewModel.
                return CartDateHourPLViewModel(GetPickupInformation(pickupInformation)) as T
            }
        }
    }
}
