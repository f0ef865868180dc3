/*
 * Pairs an hour value string with whether it is available.
 */
package app.model

data class AvailableHourVL (val value: String, val isAvailable: Boolean)
