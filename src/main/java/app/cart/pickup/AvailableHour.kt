/*
 * Holds one pickup hour label and whether that hour carries a special offer.
 */
package app.cart.pickup

data class AvailableHoursViewModel(val label: String, val hasSpecialOffer: Boolean)
