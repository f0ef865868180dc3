package app.model

import java.util.Date

/**
 * Passes all three arguments unchanged, in the same order, to ImageLink.
 */
fun create(deliveryTransport: DeliveryTransport, availableDate: Date, availableHour: String) =
    ImageLink(deliveryTransport, availableDate, availableHour)
