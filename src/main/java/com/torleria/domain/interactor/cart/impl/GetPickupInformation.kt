/*
 * Turns checkout API pickup data into dates and selectable hours. Calendars become date lists
 * through a fresh PickupCalendar. Hour ranges become SelectableHour items. Each method fetches and
 * then maps, so a failed Result passes through unmapped.
 */
package com.torleria.domain.interactor.cart.impl

import app.api.CheckoutApi
import app.model.AvailableDate
import app.model.toAvailableDateItem
import app.calendar.PickupCalendar
import io.reactivex.Single
import java.util.Date
import repository.PickupInformationRepository

class GetPickupInformation(
    private val cartSource: CheckoutApi
):PickupInformationRepository {

    override fun observePickupInformation(): Single<AvailableDate> = cartSource.getPickupCalendar()

    override suspend fun getAvailableDates(location: Int): Result<ArrayList<Date>> {
        val calendar = PickupCalendar()
        return cartSource.getCalendar(location).map { calendar.getDatesFromAvailableDate(it) }
    }

    override suspend fun getAvailableHours(location: Int, selectedDate: String): Result<List<SelectableHour>> {
        return cartSource.getPickupHours(location, selectedDate).map { available ->

            available.ranges.mapIndexed {index,  hour ->
                if(available.hasSpecialOffer){
                    // With the special offer flag set, only hours whose index is listed in
                    // specialOffers carry no warning. For example, ranges [a, b, c] with
                    // specialOffers [1] put warnings on a and c. Without the flag, no hour warns.
                    if(available.specialOffers.contains(index))
                        SelectableHour(hour)
                    else
                        SelectableHour(hour, showWarningMessage = true)
                }
                else
                    SelectableHour(hour)

            }
        }
    }

    override suspend fun getAvailableDatesVL(location: Int, productionTime: Int): Result<ArrayList<Date>>
    {
        val calendar = PickupCalendar()
        // The VL response is converted by toAvailableDateItem so the same calendar conversion can
        // be reused.
        return cartSource.getCalendarVL(location, productionTime).map {
            calendar.getDatesFromAvailableDate(toAvailableDateItem(it))
        }

    }

    /**
     * Here each slot's isAvailable sets availability, and no warning is ever shown.
     */
    override suspend fun getHoursVL(
        location: Int,
        productionTime: Int,
        selectedDate: String
    ): Result<List<SelectableHour>> = cartSource.getTimeSlotForVL(location, productionTime, selectedDate).map { hours ->
        hours.map { SelectableHour(hour = it.value, showWarningMessage = false, isAvailable = it.isAvailable) }
    }
}
