/*
 * Holds a title plus integer time, text colour and background colour.
 */
package app.model

data class HappyHoursOffer(val title: String, val time: Int, val textColor: Int, val bkgColor: Int)
