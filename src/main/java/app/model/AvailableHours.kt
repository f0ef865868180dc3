/*
 * Holds hour ranges, offer numbers and a flag defaulting to false.
 */
package app.model

data class AvailableHours (val hasSpecialOffer: Boolean = false, val specialOffers: List<Int>, val ranges: List<String>)
