/*
 * Holds a minimum date, a maximum date, the excluded dates and a format, all as plain strings.
 */
package app.model

data class AvailableDate(val format: String, val disabledDateList: List<String>, val minDate: String, val maxDate: String)
