package app.model

import java.util.Date

/**
 * Passes all three arguments unchanged, in the same order, to DeliverySlot.
 */
fun create(deliveryTransport: DeliveryTransport, availableDate: Date, availableHour: String) =
    DeliverySlot(deliveryTransport, availableDate, availableHour)

data class DeliverySlot(
    val deliveryTransport: DeliveryTransport,
    val availableDate: Date,
    val availableHour: String
)
