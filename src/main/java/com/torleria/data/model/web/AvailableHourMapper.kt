package com.torleria.data.model.web

import app.model.AvailableDateVL
import app.model.AvailableHourVL

/** A delivery time slot as the delivery step shows it. */
fun AvailableHour.toTimeSlot(): AvailableHourVL = AvailableHourVL(value, isAvailable)

/** The delivery calendar of a transport: its first and last dates and the days off. */
fun AvailableDateVLAPI.toAvailableCalendarVl(): AvailableDateVL = AvailableDateVL(startDate, endDate, datesDisabled)
