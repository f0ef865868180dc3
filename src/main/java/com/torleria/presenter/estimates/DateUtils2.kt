package com.torleria.presenter.estimates

import java.time.ZoneId
import java.util.Date

// Year of this date in the system time zone
internal fun Date.year() = toInstant()
    .atZone(ZoneId.systemDefault())
    .toLocalDate()
    .year
