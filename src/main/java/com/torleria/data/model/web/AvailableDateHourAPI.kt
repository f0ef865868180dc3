package com.torleria.data.model.web

import app.model.AvailableDateVL
import app.model.AvailableHourVL

/**
 * Arguments are positional, so their order must follow the AvailableDateVL constructor.
 */
fun toAvailableDate(availableDateVLAPI: AvailableDateVLAPI) = AvailableDateVL(
    availableDateVLAPI.startDate,
    availableDateVLAPI.endDate,
    availableDateVLAPI.datesDisabled
)

fun toAvailableHour(availableHourVLAPI: AvailableHour) = AvailableHourVL(
    availableHourVLAPI.value,
    availableHourVLAPI.isAvailable,

)
