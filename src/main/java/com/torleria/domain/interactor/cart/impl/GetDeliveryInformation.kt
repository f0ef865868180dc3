/*
 * Finds, for each delivery transport of a cart, the earliest date and hour slot on offer.
 * getDeliveryTransportMode fetches the transports and sends each one down one of two paths by its
 * deliveryMode. One path uses a calendar plus pickup-hour lookup. The other uses a calendar plus
 * time-slot lookup keyed also by the transport id. Each path turns its calendar into an ordered
 * date list and walks it recursively, one remote call per date, until a date yields a slot. Both
 * paths append to one shared list and share one PickupCalendar, so results keep the transports'
 * order and omit transports with no slot found.
 */
package com.torleria.domain.interactor.cart.impl

import app.api.CheckoutApi
import app.model.AvailableHourVL
import app.model.DeliveryTransport
import app.model.DeliveryTransportWithFirstRange
import app.model.toAvailableDateItem
import com.torleria.domain.exception.DeliveryTransportException
import app.calendar.PickupCalendar
import usecase.GetDeliveryInformationUseCase
import java.util.Date
import java.util.concurrent.CancellationException

class GetDeliveryInformation(
    private val cartSource: CheckoutApi
) : GetDeliveryInformationUseCase {

    /**
     * Returns at most one entry per transport, in the order the transports came back.
     */
    override suspend fun getDeliveryTransportMode(cartId: String): Result<List<DeliveryTransportWithFirstRange>> {

        val pickupCalendar = PickupCalendar()

        // A failed fetch becomes an empty list, so a failed call and an empty answer both end in
        // DeliveryTransportException rather than the underlying error.
        val deliveryTransports = cartSource.getDeliveryTransport(cartId).getOrDefault(emptyList())

        if (deliveryTransports.isNullOrEmpty()) {
            return Result.failure(DeliveryTransportException())
        } else {

            // Filled in place by the builder methods below rather than built from return values.
            val deliveryTransportWithFirstRangeList = arrayListOf<DeliveryTransportWithFirstRange>()

            deliveryTransports.forEach { deliveryTransport ->

                // delivery mode 3 uses the VL time slots
                if (deliveryTransport.deliveryMode == 3) {
                    buildDeliveryTransportWithFirstRangeForVL(
                        deliveryTransport,
                        pickupCalendar,
                        deliveryTransportWithFirstRangeList
                    )
                } else {
                    buildDeliveryTransportWithFirstRangeForPL(
                        deliveryTransport,
                        pickupCalendar,
                        deliveryTransportWithFirstRangeList
                    )
                }
            }

            // Still a success when no transport found a slot; the list is then empty.
            return Result.success(deliveryTransportWithFirstRangeList)
        }
    }

    private suspend fun buildDeliveryTransportWithFirstRangeForPL(
        deliveryTransport: DeliveryTransport,
        pickupCalendar: PickupCalendar,
        deliveryTransportWithFirstRangeList: ArrayList<DeliveryTransportWithFirstRange>
    ) {

        // If the calendar call fails, this transport is skipped and nothing is added.
        cartSource.getCalendar(deliveryTransport.deliveryMode).onSuccess { availableDate ->

            val datesFromAvailableDate: Result<ArrayList<Date>> =
                try {
                    Result.success(pickupCalendar.getDatesFromAvailableDate(availableDate = availableDate))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Result.failure(e)
                }

            if (datesFromAvailableDate.isSuccess) {

                val availableDatesList = datesFromAvailableDate.getOrThrow()

                // An empty date list leaves this transport out of the result.
                val dateToFormat = availableDatesList.firstOrNull() ?: return@onSuccess

                getTheClosestRangeTimeSlotForAGivenDateForPLRecursively(
                    availableDatesList,
                    dateToFormat,
                    pickupCalendar,
                    deliveryTransport,
                    deliveryTransportWithFirstRangeList,
                    0
                )
            }
            datesFromAvailableDate.onFailure { exception ->
                exception.localizedMessage
            }
        }
    }

    private suspend fun buildDeliveryTransportWithFirstRangeForVL(
        deliveryTransport: DeliveryTransport,
        pickupCalendar: PickupCalendar,
        deliveryTransportWithFirstRangeList: ArrayList<DeliveryTransportWithFirstRange>
    ) {
        cartSource.getCalendarVL(deliveryTransport.deliveryMode, deliveryTransport.id)
            .onSuccess { availableDate ->

                // any failure while looking for the first range is ignored
                try {
                    val availableDatesList =
                        pickupCalendar.getDatesFromAvailableDate(toAvailableDateItem(availableDate))

                    // first() throws on an empty list, and the catch below turns that into a
                    // skipped transport.
                    val dateToFormat = availableDatesList.first()

                    val dateFullWords = pickupCalendar.formatDateFullWords(dateToFormat)

                    getTheClosestRangeTimeSlotForAGivenDateForVLRecursively(
                        deliveryTransport,
                        dateFullWords,
                        deliveryTransportWithFirstRangeList,
                        dateToFormat,
                        0,
                        pickupCalendar,
                        availableDatesList
                    )
                    Result.success(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Result.failure<Unit>(e)
                }
            }.onFailure { exception ->
                exception.localizedMessage
            }
    }

    /**
     * Checks dateToCheck, which sits at position index in availableDatesList. If its pickup hours
     * have ranges, it adds the first range. Otherwise it recurses with index + 1 and stops once
     * getOrNull finds no further date. Example: with dates [d0, d1, d2], where d0 has no ranges
     * and d1 has [r1, r2], it makes two calls and adds (d1, r1). A failed getPickupHours call ends
     * the search with nothing added.
     */
    private suspend fun getTheClosestRangeTimeSlotForAGivenDateForPLRecursively(
        availableDatesList: ArrayList<Date>,
        dateToCheck: Date,
        pickupCalendar: PickupCalendar,
        deliveryTransport: DeliveryTransport,
        deliveryTransportWithFirstRangeList: ArrayList<DeliveryTransportWithFirstRange>,
        index: Int
    ) {

        // The plain formatted date is sent here, whereas the VL path sends the full-words form.
        val formatDate = pickupCalendar.formatDate(dateToCheck)

        var i = index

        cartSource.getPickupHours(deliveryTransport.deliveryMode, formatDate)
            .onSuccess { availableHourDto ->
                if (availableHourDto.ranges.isNotEmpty()) {
                    deliveryTransportWithFirstRangeList.add(
                        DeliveryTransportWithFirstRange(
                            deliveryTransport = deliveryTransport,
                            firstAvailableDate = dateToCheck,
                            firstAvailableHour = availableHourDto.ranges.first()
                        )
                    )
                } else {
                    i += 1
                    val nextAvailableDate = availableDatesList.getOrNull(i) ?: return@onSuccess

                    getTheClosestRangeTimeSlotForAGivenDateForPLRecursively(
                        availableDatesList,
                        nextAvailableDate,
                        pickupCalendar,
                        deliveryTransport,
                        deliveryTransportWithFirstRangeList,
                        i
                    )
                }
            }.onFailure { exception ->
                exception.localizedMessage
            }
    }

    /**
     * Walks the dates like the PL search, but keeps only slots whose isAvailable is true and uses
     * the first of them. Example: if every slot for d0 is unavailable and d1 returns [s1
     * unavailable, s2 available], it adds d1 with s2.value.
     */
    private suspend fun getTheClosestRangeTimeSlotForAGivenDateForVLRecursively(
        deliveryTransport: DeliveryTransport,
        dateToCheckWithFullWords: String,
        deliveryTransportWithFirstRangeList: ArrayList<DeliveryTransportWithFirstRange>,
        dateToCheck: Date,
        index: Int,
        pickupCalendar: PickupCalendar,
        availableDatesList: ArrayList<Date>
    ) {

        var i = index

        getTimeSlotForVL(deliveryTransport, dateToCheckWithFullWords).onSuccess { timeSlots ->

            val availableTimeSlots = arrayListOf<AvailableHourVL>()

            timeSlots.forEach {
                if (it.isAvailable) {
                    availableTimeSlots.add(it)
                }
            }

            if (availableTimeSlots.isNotEmpty()) {

                deliveryTransportWithFirstRangeList.add(
                    DeliveryTransportWithFirstRange(
                        deliveryTransport = deliveryTransport,
                        firstAvailableDate = dateToCheck,
                        firstAvailableHour = availableTimeSlots.first().value
                    )
                )

            } else {
                i += 1
                // Plain indexing: stepping past the last date throws IndexOutOfBoundsException.
                // Because onSuccess is inline, that exception reaches the catch in
                // buildDeliveryTransportWithFirstRangeForVL, and the search ends with nothing
                // added.
                val nextAvailableDate = availableDatesList[i]
                val dateToCheckWithFullWords = pickupCalendar.formatDateFullWords(nextAvailableDate)

                getTheClosestRangeTimeSlotForAGivenDateForVLRecursively(
                    deliveryTransport,
                    dateToCheckWithFullWords,
                    deliveryTransportWithFirstRangeList,
                    nextAvailableDate,
                    i,
                    pickupCalendar,
                    availableDatesList
                )
            }

        }.onFailure { exception ->
            exception.localizedMessage
        }
    }

    /**
     * Unlike getPickupHours, this lookup also needs the transport id, sent with the full-words
     * date string.
     */
    private suspend fun getTimeSlotForVL(
        deliveryTransport: DeliveryTransport,
        dateToCheckWithFullWords: String
    ): Result<List<AvailableHourVL>> =
        cartSource.getTimeSlotForVL(
            deliveryTransport.deliveryMode,
            deliveryTransport.id,
            dateToCheckWithFullWords
        )
}
