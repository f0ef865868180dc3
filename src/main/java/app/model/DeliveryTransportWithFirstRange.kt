/*
 * Pairs a delivery transport with its first available date and hour range, and renders both as one
 * French availability label.
 */
package app.model

import app.calendar.PickupCalendar
import java.util.Date

data class DeliveryTransportWithFirstRange(
    val deliveryTransport: DeliveryTransport,
    val firstAvailableDate: Date,
    val firstAvailableHour: String?
) {
    // convert format like 9:00 - 10:00 to 9h et 10h
    private fun formatHours(hours: String?): String {
        if (hours.isNullOrBlank()) {
            return "horaires non communiqués"
        }
        // Without a " - " separator, first and last are the same piece, so "9:00" yields "9h et
        // 9h".
        val startHour = hours.split(" - ").first().substringBefore(":")
        val endHour = hours.split(" - ").last().substringBefore(":")

        return "${startHour}h et ${endHour}h"
    }

    fun getAvailabilityLabel(): String {
        return "A partir du: ${PickupCalendar().formatDate(firstAvailableDate)} entre ${formatHours(firstAvailableHour)}"
    }
}
