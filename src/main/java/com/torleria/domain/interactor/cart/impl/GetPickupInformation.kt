package com.torleria.domain.interactor.cart.impl

import app.api.CheckoutApi
import app.model.AvailableDate
import app.model.toAvailableDateItem
import calendar.PickupCalendar
import io.reactivex.Single
import java.util.Date
import repository.PickupInformationRepository

class GetPickupInformation(
    private val cartSource: CheckoutApi
):PickupInformationRepository {

    override fun observePickupInformation(): Single<AvailableDate> = cartSource.getShippingRates()

    override suspend fun getAvailableDates(location: Int): Result<ArrayList<Date>> {
        val calendar = PickupCalendar()
        return cartSource.getAvailableDate(location).map { calendar.getDates(it) }
    }

    override suspend fun getAvailableHours(location: Int, selectedDate: String): Result<List<SelectableHour>> {
        return cartSource.getHourSlots(location, selectedDate).map { available ->

            available.ranges.mapIndexed {index,  hour ->
                if(available.hasSpecialOffer){
                    // Special offers are indexes into ranges. For example, three hours with offers
                    // [1] gray out hours 0 and 2. Without an offer, every hour stays selectable.
                    if(available.specialOffers.contains(index))
                        SelectableHour(hour)
                    else
                        SelectableHour(hour, isGrayedOut = true)
                }
                else
                    SelectableHour(hour)

            }
        }
    }

    override suspend fun getAvailableDatesVL(location: Int, productionTime: Int): Result<ArrayList<Date>>
    {
        val calendar = PickupCalendar()
        return cartSource.getAvailableDateRange(location, productionTime).map {
            // The range is converted so the same calendar.getDates used for regular dates can read
            // it.
            calendar.getDates(it.toAvailableDateItem())
        }

    }

    override suspend fun getHoursVL(
        location: Int,
        productionTime: Int,
        selectedDate: String
    ): Result<List<SelectableHour>> = cartSource.getHoursList(location, productionTime,selectedDate).map { hours ->
        hours.map { SelectableHour(text = it.value, isGrayedOut = false, isAvailable = it.isAvailable) }
    }
}
