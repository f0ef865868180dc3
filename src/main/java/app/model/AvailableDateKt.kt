/*
 * Converts an AvailableDateVL into an AvailableDate, passing disabled dates before the start and
 * end dates.
 */
package app.model

fun toAvailableDateItem(availableDateVL: AvailableDateVL): AvailableDate {
    return AvailableDate(
        "",
        availableDateVL.disabledDate,
        availableDateVL.startDate,
        availableDateVL.endStart
    )
}
