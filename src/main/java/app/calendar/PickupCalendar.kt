/*
 * Converts between calendar data from the backend and Date values, always in the French locale.
 * Two formatters give the short numeric day and the long written-out form.
 * getDatesFromAvailableDate expands an inclusive min-to-max range into a list of the days that are
 * not disabled.
 */
package app.calendar

import app.model.AvailableDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Formats the dates of the pickup and delivery calendars. */
class PickupCalendar {
    /** The day alone, as the slots show it and the hours are asked for. */
    fun formatDate(date: Date): String = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(date)

    /** The date written out in words, as the delivery time slots are asked for. */
    fun formatDateFullWords(date: Date): String = SimpleDateFormat("EEEE d MMMM yyyy", Locale.FRANCE).format(date)

    /**
     * The open days of a calendar, from its first to its last date, its disabled dates left out.
     * Dates are read in the calendar's format, day/month/year when it gives none.
     */
    fun getDatesFromAvailableDate(availableDate: AvailableDate): ArrayList<Date> {
        val format = SimpleDateFormat(availableDate.format.ifEmpty { "dd/MM/yyyy" }, Locale.FRANCE)
        val disabled = availableDate.disabledDateList.toSet()
        // Throws if the min or max date does not parse in the chosen format.
        val last = format.parse(availableDate.maxDate)!!
        val day = Calendar.getInstance().apply { time = format.parse(availableDate.minDate)!! }
        val dates = ArrayList<Date>()
        // Steps one day at a time and includes the last day: a three-day range with its middle day
        // disabled yields the first and third days. A disabled entry matches only when it is
        // written exactly as this format prints the day.
        while (!day.time.after(last)) {
            if (format.format(day.time) !in disabled) dates.add(day.time)
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dates
    }
}
