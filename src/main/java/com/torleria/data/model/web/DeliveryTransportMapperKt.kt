package com.torleria.data.model.web

import app.model.Availability
import app.model.DeliveryTransport

/**
 * A missing id becomes -1, so callers must treat -1 as no id. The raw status goes through
 * Availability.fromValue.
 */
fun toDeliveryTransport(deliveryTransportAPI: com.torleria.data.model.web.DeliveryTransport): DeliveryTransport {
    return DeliveryTransport(
        id = deliveryTransportAPI.transportId ?: -1,
        label = deliveryTransportAPI.label,
        warningMessage = deliveryTransportAPI.warningMessage,
        description = deliveryTransportAPI.description,
        deliveryMode = deliveryTransportAPI.deliveryMode,
        price = deliveryTransportAPI.price,
        deliveryCode = deliveryTransportAPI.deliveryCode,
        availability = Availability.fromValue(deliveryTransportAPI.status)
    )
}
