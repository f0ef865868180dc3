package com.torleria.data.model.web

import app.model.AvailableDate2
import app.model.AvailableHourVl

/**
 * Arguments are positional, so their order must follow the AvailableDate2 constructor.
 */
fun toAvailableDate(availableDateVLAPI: AvailableDateVL) = AvailableDate2(
    availableDateVLAPI.startDate,
    availableDateVLAPI.endDate,
    availableDateVLAPI.datesDisabled
)

fun toAvailableHour(availableHourVLAPI: AvailableHour) = AvailableHourVl(
    availableHourVLAPI.hourValue,
    availableHourVLAPI.available,

)
