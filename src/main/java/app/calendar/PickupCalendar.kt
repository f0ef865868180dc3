package app.calendar

import java.util.Date

/** Formats the dates of the pickup and delivery calendars. */
class PickupCalendar {
    fun formatDate(date: Date): String = com.torleria.view.utils.formatDate(date)
}
