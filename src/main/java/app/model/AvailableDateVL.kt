/*
 * Holds a date range as two strings plus a list of disabled dates.
 */
package app.model

data class AvailableDateVL(
    val startDate: String,
    val endStart: String,
    val disabledDate: List<String>
)
